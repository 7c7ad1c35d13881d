/*
 * One class serves several roles. The kind constructor leaves cache and lifecycle null, while the
 * cache constructor sets kind to -1, so a kind of -1 together with a non-null cache marks the
 * tree-node role.
 */
package unnamed;

/**
 * Multi-role value. With a kind: 18 a colour style, 19 the default load-error policy, 29 the
 * overflow scroll options. With a cache and lifecycle: the request-manager tree node of an
 * activity.
 */
public final class ColorStyle {
    public final int kind;
    public final MapTask cache;
    public final Lifecycle lifecycle;

    public ColorStyle(int kind) {
        this.kind = kind;
        this.cache = null;
        this.lifecycle = null;
    }

    public ColorStyle(MapTask cache, Lifecycle lifecycle) {
        this.kind = -1;
        this.cache = cache;
        this.lifecycle = lifecycle;
    }
}
