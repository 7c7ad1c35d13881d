/*
 * Mutable fields filled in by annotation visitors. ParsedValueVisitor sets data or strings when
 * its array ends.
 */
package unnamed;

/** Values read from a class's metadata annotation. */
public class MetadataHolder {
    public int[] version;
    public String multifileClassName;
    public String[] data;
    public String[] strings;
}
