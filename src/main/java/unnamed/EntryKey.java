package unnamed;

/** A pooled key of a grouped linked map. */
public interface EntryKey {
}
