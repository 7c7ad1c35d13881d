package unnamed;

/** A cache write in progress: p is set once it is done, q holds its EntryEditor. */
public final class o8 {
    public boolean p;
    public final Object q;

    public o8(EntryEditor editor) {
        this.q = editor;
    }
}
