/*
 * A node caches its total size and depth at construction; isTree checks depth against the
 * Fibonacci-style table.
 */
package unnamed;

/** Concatenation of two ropes. */
public final class ByteRopeNode extends ByteRope {
    /**
     * MIN_LENGTHS[d] is the least size of a balanced rope of depth d (Fibonacci numbers), ending
     * with Integer.MAX_VALUE.
     */
    public static final int[] MIN_LENGTHS;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        // b steps through 1, 2, 3, 5, 8 and on; the loop stops once the sum overflows int and
        // turns negative.
        int a = 1;
        int b = 1;
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final ByteRope left;
    public final ByteRope right;
    public final int depth;
    private final int size;

    public ByteRopeNode(ByteRope left, ByteRope right) {
        this.left = left;
        this.right = right;
        this.size = left.size() + right.size();
        // A leaf has depth 0, so two leaves make depth 1.
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(ByteRope rope) {
        return rope instanceof ByteRopeNode ? ((ByteRopeNode) rope).depth : 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isTree() {
        // With the table 1, 2, 3, 5 and on, a depth-3 node needs size 5 or more; a depth past the
        // table's end is never balanced.
        return depth < MIN_LENGTHS.length && size >= MIN_LENGTHS[depth];
    }
}
