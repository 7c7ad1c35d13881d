/*
 * Built from a ConfigBuilder: the base settings go through BaseConfig, the seven booleans are
 * copied, and the nested maps and flags are copied so the builder can keep changing.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

/** The built (immutable) settings of a ConfigBuilder. */
public final class BuiltConfig extends BaseConfig {
    public final boolean retryEnabled;
    public final boolean cacheEnabled;
    public final boolean loggingEnabled;
    public final boolean secureEnabled;
    public final boolean strictEnabled;
    public final boolean asyncEnabled;
    public final boolean trustedEnabled;
    public final SparseArray nestedMaps;
    public final SparseBooleanArray flags;

    public BuiltConfig(ConfigBuilder builder) {
        super(builder);
        this.retryEnabled = builder.retryEnabled;
        this.cacheEnabled = builder.cacheEnabled;
        this.loggingEnabled = builder.loggingEnabled;
        this.secureEnabled = builder.secureEnabled;
        this.strictEnabled = builder.strictEnabled;
        this.asyncEnabled = builder.asyncEnabled;
        this.trustedEnabled = builder.trustedEnabled;
        SparseArray copies = new SparseArray();
        // Each inner map is copied one level deep into a new HashMap; its values are still shared.
        for (int i = 0; i < builder.nestedMaps.size(); i++) {
            copies.put(builder.nestedMaps.keyAt(i), new HashMap((Map) builder.nestedMaps.valueAt(i)));
        }
        this.nestedMaps = copies;
        // SparseBooleanArray.clone gives an independent copy of the flags.
        this.flags = builder.flags.clone();
    }
}
