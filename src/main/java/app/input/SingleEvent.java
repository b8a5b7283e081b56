/*
 * Wraps a value so that getContentIfNotHandled hands it out once and returns null afterwards,
 * while getContent still returns it every time.
 */
package app.input;

public final class SingleEvent<T> {
    public final T content;
    public boolean handled = false;

    public SingleEvent(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    @SuppressWarnings("all")
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }
}
