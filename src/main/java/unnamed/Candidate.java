/*
 * Its single method answers whether this candidate satisfies the predicate applied to it.
 */
package unnamed;

/** Something a predicate is checked against. */
public interface Candidate {
    boolean matches();
}
