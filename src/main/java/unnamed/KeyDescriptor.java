package unnamed;

/** A key; implementations define equals and hashCode. */
public interface KeyDescriptor {
}
