/*
 * Keeps one ReleaseNotes instance, created when this class is first loaded.
 */
package about;

public final class ReleaseNotesHolder {
    public static final ReleaseNotes releaseNotes = new ReleaseNotes(null);
}
