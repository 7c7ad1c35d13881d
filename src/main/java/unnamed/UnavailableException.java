/*
 * The message depends on kind: kind 2 has its own text, and any other kind reads like "Resource 5
 * is unavailable".
 */
package unnamed;

/** A needed resource is missing; kind 2 is the audio manager. */
public final class UnavailableException extends RuntimeException {
    public final int kind;

    public UnavailableException(int kind) {
        super(kind == 2 ? "The audio manager is unavailable" : "Resource " + kind + " is unavailable");
        this.kind = kind;
    }
}
