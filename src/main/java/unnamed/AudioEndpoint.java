/*
 * Value object for a call audio route; equality covers id, name and type together.
 */
package unnamed;

import java.util.Objects;

/** An audio route of a call, such as earpiece or speaker. */
public final class AudioEndpoint {
    public final String id;
    public final String name;
    public final int type;

    public AudioEndpoint(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioEndpoint)) {
            return false;
        }
        AudioEndpoint other = (AudioEndpoint) o;
        // Objects.equals allows a null id or name. Two endpoints with null ids and the same name
        // and type are equal.
        return type == other.type && Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal endpoints hash alike in sets
        // and maps.
        return Objects.hash(id, name, type);
    }
}
