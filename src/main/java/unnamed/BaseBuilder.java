/*
 * Setters change fields in place and return this for chaining; build snapshots them into a
 * BaseConfig and copyFrom loads one back.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Mutable track-selection settings: overrides keyed by group (listeners), disabled track types
 * (items), size and bitrate limits, preferred languages (clients).
 */
public class BaseBuilder {
    public final HashMap listeners = new HashMap();
    public final HashSet items = new HashSet();
    public int mode;
    /**
     * Integer.MAX_VALUE is the starting value for width, height and capacity, and what clearLimits
     * and restoreDefaults put back.
     */
    public int width = Integer.MAX_VALUE;
    public int height = Integer.MAX_VALUE;
    public int capacity = Integer.MAX_VALUE;
    public String[] clients = new String[0];

    public BaseBuilder() {
    }

    public BaseBuilder(int mode) {
        this.mode = mode;
    }

    public void copyFrom(BaseConfig config) {
        this.listeners.clear();
        // Cleared first so keys absent from config do not survive; listener objects themselves are
        // shared, not copied.
        this.listeners.putAll(config.listeners);
        this.items.clear();
        this.items.addAll(config.items);
        this.mode = config.mode;
        this.width = config.width;
        this.height = config.height;
        this.capacity = config.capacity;
        // Cloned so the builder and config never share one array.
        this.clients = config.clients.clone();
    }

    public BaseBuilder addListener(RequestListener listener) {
        // A second listener with the same key replaces the first.
        this.listeners.put(listener.key, listener);
        return this;
    }

    public BaseConfig build() {
        return new BaseConfig(this);
    }

    public BaseBuilder clearLimits() {
        this.width = Integer.MAX_VALUE;
        this.height = Integer.MAX_VALUE;
        return this;
    }

    public BaseBuilder setCapacity(int capacity) {
        this.capacity = capacity;
        return this;
    }

    public BaseBuilder resetMode() {
        this.mode = 0;
        return this;
    }

    public BaseBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseBuilder setListener(RequestListener listener) {
        // Ends with this listener alone under its key, whatever was there.
        this.listeners.remove(listener.key);
        this.listeners.put(listener.key, listener);
        return this;
    }

    public BaseBuilder clearPreferences() {
        this.clients = new String[0];
        return this;
    }

    public BaseBuilder setClients(String[] clients) {
        // Copied so later changes to the caller's array do not reach the builder; a null array
        // throws NullPointerException.
        this.clients = clients.clone();
        return this;
    }

    public BaseBuilder restoreDefaults() {
        this.listeners.clear();
        this.items.clear();
        this.mode = 0;
        this.capacity = Integer.MAX_VALUE;
        this.clients = new String[0];
        // Width and height are reset through clearLimits, which also supplies the returned
        // builder.
        return clearLimits();
    }

    public BaseBuilder setFlag(int index, boolean value) {
        if (value) {
            // index is boxed to an Integer; adding it twice keeps one entry.
            this.items.add(index);
        } else {
            // items is a Set, so this removes the boxed value, not a position.
            this.items.remove(index);
        }
        return this;
    }
}
