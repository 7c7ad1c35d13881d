/*
 * Describes one property and reads or writes it through an accessor that may be shared with
 * others.
 */
package unnamed;

/** One record property: its name, annotations, converter and accessor slot. */
public final class RecordProperty {
    public final String name;
    public final ClassAnnotation[] annotations;
    public final Converters converter;
    public final int index;
    public final PropertyAccessor accessor;

    public RecordProperty(String name, ClassAnnotation[] annotations, Converters converter, int index, PropertyAccessor accessor) {
        this.name = name;
        this.annotations = annotations;
        this.converter = converter;
        this.index = index;
        this.accessor = accessor;
    }

    /**
     * Passes this property's own index, so with index 2, get(record) calls accessor.get(2,
     * record).
     */
    public Object get(Object record) {
        return this.accessor.get(this.index, record);
    }

    /**
     * Writes by the same index; the converter is not applied here.
     */
    public void set(Object record, Object value) {
        this.accessor.set(this.index, record, value);
    }
}
