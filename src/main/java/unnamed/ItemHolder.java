package unnamed;

/** A cache key; equal keys address the same cached item. */
public interface ItemHolder {
}
