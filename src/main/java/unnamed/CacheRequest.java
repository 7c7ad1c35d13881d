/*
 * done starts false and is public and mutable; editor is fixed at construction.
 */
package unnamed;

/** A cache write in progress: done is set once it is finished, editor commits what was written. */
public final class CacheRequest {
    public boolean done;
    public final CacheEditor editor;

    public CacheRequest(CacheEditor editor) {
        this.editor = editor;
    }
}
