/*
 * Base type for conversion outcomes; the protected constructor allows only subclasses to be made.
 */
package unnamed;

/** Outcome of converting a JS value; ConvertedValue holds a finished value. */
public abstract class ConversionResult {
    protected ConversionResult() {
    }
}
