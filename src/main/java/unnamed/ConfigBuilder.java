/*
 * Builds a BuiltConfig, starting either from defaults or from an existing config's seven switches,
 * per-key maps and flag bits. The copying constructor gives the builder its own containers, so the
 * builder can be changed without touching the source config. build hands the whole builder to a
 * new BuiltConfig. The setter overrides either delegate to the base class or write its fields
 * directly, and each one returns this so calls can be chained.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builder of a BuiltConfig. Started from a config, it copies the switches, nested maps and flags,
 * so later changes to that config don't reach the builder.
 */
public final class ConfigBuilder extends BaseBuilder {
  /**
   * The seven switches are final, so after construction they keep the values copied from the
   * config, or their default of true; no method here changes them.
   */
  public final boolean retryEnabled;
  public final boolean cacheEnabled;
  public final boolean loggingEnabled;
  public final boolean secureEnabled;
  public final boolean strictEnabled;
  public final boolean asyncEnabled;
  public final boolean trustedEnabled;

  /**
   * Maps each int key to its own HashMap when copied from a config; the field is final, but the
   * contents of the container can still change.
   */
  public final SparseArray nestedMaps;
  public final SparseBooleanArray flags;

  public ConfigBuilder(BuiltConfig config) {
    super(0);
    copyFrom(config);
    this.retryEnabled = config.retryEnabled;
    this.cacheEnabled = config.cacheEnabled;
    this.loggingEnabled = config.loggingEnabled;
    this.secureEnabled = config.secureEnabled;
    this.strictEnabled = config.strictEnabled;
    this.asyncEnabled = config.asyncEnabled;
    this.trustedEnabled = config.trustedEnabled;
    SparseArray sourceMaps = config.nestedMaps;
    SparseArray immutableCopies = new SparseArray<>();
    // i runs over positions, not keys, and keyAt(i) and valueAt(i) belong to the same entry, so
    // each copy keeps its key; e.g. key 7 holding {a=1} becomes key 7 holding a new {a=1}. A value
    // that is not a Map throws ClassCastException, and a null value throws NullPointerException in
    // the HashMap constructor.
    for (int i = 0; i < sourceMaps.size(); i++) {
      // Each inner map gets its own HashMap, so later puts into the config's maps don't show
      // here. The values inside are still shared.
      Map hashMap = new HashMap<>((Map) sourceMaps.valueAt(i));
      immutableCopies.put(sourceMaps.keyAt(i), hashMap);
    }
    this.nestedMaps = immutableCopies;
    // The clone keeps later changes to the config's flags out of these flags.
    this.flags = config.flags.clone();
  }

  /**
   * Defaults: all seven switches true, no nested maps, no flags.
   */
  public ConfigBuilder() {
    // BaseBuilder's no-argument constructor runs implicitly here, while the copying constructor
    // calls super(0) instead.
    this.nestedMaps = new SparseArray<>();
    this.flags = new SparseBooleanArray();
    this.retryEnabled = true;
    this.cacheEnabled = true;
    this.loggingEnabled = true;
    this.secureEnabled = true;
    this.strictEnabled = true;
    this.asyncEnabled = true;
    this.trustedEnabled = true;
  }

  @Override
public final BaseBuilder addListener(RequestListener listener) {
    // A null listener throws here. A later listener with the same key takes the earlier one's
    // place.
    this.listeners.put(listener.key, listener);
    return this;
}
  
  @Override
public final BaseConfig build() {
    // Passes the builder itself, so each call makes a new config from whatever state the builder
    // holds at that moment.
    return new BuiltConfig(this);
}
  
  @Override
public final BaseBuilder clearLimits() {
    // Like the other overrides that call the base method, this one returns this, so a chain stays
    // on this instance whatever the base method returns.
    super.clearLimits();
    return this;
}
  
  @Override
public final BaseBuilder setCapacity(int capacity) {
    super.setCapacity(capacity);
    return this;
}
  
  @Override
public final BaseBuilder resetMode() {
    // Writes -3 into mode directly rather than calling the base method.
    this.mode = -3;
    return this;
}
  
  @Override
public final BaseBuilder setSize(int width, int height) {
    // Both values are stored as given, with no range check, so zero or negative sizes are kept.
    this.width = width;
    this.height = height;
    return this;
}
  
  @Override
public final BaseBuilder setListener(RequestListener listener) {
    super.setListener(listener);
    return this;
}
  
  @Override
public final BaseBuilder clearPreferences() {
    super.clearPreferences();
    return this;
}
  
  @Override
  public final BaseBuilder setClients(String[] clients) {
    super.setClients(clients);
    return this;
  }

  @Override
  public final BaseBuilder restoreDefaults() {
    super.restoreDefaults();
    return this;
  }

  @Override
  public final BaseBuilder setFlag(int index, boolean value) {
    super.setFlag(index, value);
    return this;
  }

  /**
   * The items are cleared before adding, so passing this.items itself leaves it empty. A null set
   * throws after the old items are already gone.
   */
  public final void replaceAll(Set set) {
    this.items.clear();
    this.items.addAll(set);
  }
}
