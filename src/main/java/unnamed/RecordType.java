package unnamed;

/** Marks a class as a record converted to and from a JS object. */
public interface RecordType {
}
