/*
 * Lets enum constants report the fixed integer used for them on the wire.
 */
package unnamed;

/** An enum entry with a stable wire number. */
public interface NumberedEnumEntry {
    int getNumber();
}
