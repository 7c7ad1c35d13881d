/*
 * Per-argument metadata whose Lazy yields the TypeConverter that ArgsHelper casts and applies.
 */
package unnamed;

import kotlin.Lazy;

/** One declared argument; its converter is made on first use. */
public final class ArgumentInfo {
    public final Lazy typeConverter;

    public ArgumentInfo(Lazy typeConverter) {
        this.typeConverter = typeConverter;
    }
}
