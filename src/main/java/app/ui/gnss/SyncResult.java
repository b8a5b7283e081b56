/*
 * Immutable outcome of a node configuration sync, as posted by NodeConfigSyncViewModel: whether it
 * succeeded, plus a text message.
 */
package app.ui.gnss;

public final class SyncResult {
    public final boolean success;
    public final String message;

    public SyncResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
