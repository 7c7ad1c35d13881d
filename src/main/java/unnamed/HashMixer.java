/*
 * One hash step: add Boolean.hashCode, which is 1231 or 1237, then multiply; for example mix(0,
 * 31, true) gives 38161.
 */
package unnamed;

/** Step of a 31-based hash: (hash + hash of the flag) * multiplier. */
public final class HashMixer {
    public static int mix(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
