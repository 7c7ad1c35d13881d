/*
 * A leaf owns a private copy of its bytes; the package-private constructor leaves bytes null for
 * nodes, which override size.
 */
package unnamed;

/** An immutable byte string; a leaf holds its bytes, a ByteRopeNode joins two ropes. */
public class ByteRope {
    private final byte[] bytes;

    public ByteRope(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    ByteRope() {
        this.bytes = null;
    }

    public int size() {
        return bytes.length;
    }

    /** Whether the rope is balanced; a leaf always is. */
    public boolean isTree() {
        return true;
    }
}
