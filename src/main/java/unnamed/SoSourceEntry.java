/*
 * Abstract base that names a native library source through getName.
 */
package unnamed;

/** A place native libraries are loaded from. */
public abstract class SoSourceEntry {
    public abstract String getName();
}
