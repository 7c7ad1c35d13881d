/*
 * Index-based access lets one accessor serve several properties of a record.
 */
package unnamed;

/** Reads and writes a record's properties by index. */
public interface PropertyAccessor {
    Object get(int index, Object record);

    void set(int index, Object record, Object value);
}
