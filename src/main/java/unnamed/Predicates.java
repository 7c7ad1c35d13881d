/*
 * && short-circuits, so matches() is never called on a null candidate.
 */
package unnamed;

public final class Predicates {
    private Predicates() {
    }

    /** A null candidate never matches. */
    public static boolean matches(Candidate candidate) {
        return candidate != null && candidate.matches();
    }
}
