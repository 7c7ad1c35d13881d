package unnamed;

/** Describes a named list of items. */
public interface ItemDescriptor {
}
