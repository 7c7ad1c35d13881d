/*
 * Mutable key whose three fields can be reset so one instance can be reused for lookups. Changing
 * the fields of a key that is already stored in a hash map would make that entry unreachable.
 */
package unnamed;

import java.util.Objects;

/** Reusable map key of three classes. */
public final class ClassTripleKey {
    public Class first;
    public Class second;
    public Class third;

    public ClassTripleKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClassTripleKey)) {
            return false;
        }
        ClassTripleKey other = (ClassTripleKey) obj;
        // first and second must be non-null, while third may be null and is compared with
        // Objects.equals.
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Hashes are combined in order. For example, hashes 1 and 2 with a null third give
        // (1*31+2)*31+0 = 1023.
        return (first.hashCode() * 31 + second.hashCode()) * 31 + Objects.hashCode(third);
    }
}
