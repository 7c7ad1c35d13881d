/*
 * Reads an enum value packed into a range of bits of an integer flag word. The width is the number
 * of bits needed for the highest entry index, and decode masks that range at the offset and
 * returns the entry with the matching number.
 */
package unnamed;

public final class EnumFlagField extends BitField {
    public final NumberedEnumEntry[] entries;

    public EnumFlagField(int offset, NumberedEnumEntry[] entries) {
        super(offset, bitWidthOf(entries));
        this.entries = entries;
    }

    // Number of bits needed to store the highest entry index
    private static int bitWidthOf(NumberedEnumEntry[] entries) {
        int width = 1;
        if (entries == null) {
            Errors.throwNullArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        int maxIndex = entries.length - 1;
        // A single-entry array gives maxIndex 0, so width stays 1.
        if (maxIndex != 0) {
            int bit = 31;
            while (true) {
                if (bit < 0) {
                    Failures.failWithType(entries.getClass(), "Empty enum: ");
                    throw null;
                } else if (((width << bit) & maxIndex) != 0) {
                    width = bit + 1;
                    break;
                } else {
                    bit--;
                }
            }
        }
        return width;
    }

    @Override
    public final Object decode(int bits) {
        // e.g. offset 4 and width 3 give mask 0x70, so bits 0x35 yield value 3.
        int mask = ((1 << this.bitWidth) - 1) << this.offset;
        int value = (bits & mask) >> this.offset;
        // Entries are matched by their number, not their array position, and null is returned when
        // none matches.
        for (NumberedEnumEntry entry : this.entries) {
            if (entry.getNumber() == value) {
                return entry;
            }
        }
        return null;
    }
}
