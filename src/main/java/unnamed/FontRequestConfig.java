/*
 * Immutable holder of the loader an emoji font request uses, typed only as Object.
 */
package unnamed;

/** Emoji font config; metadataLoader is the EmojiFontLoader that loads the font. */
public final class FontRequestConfig {
    public final Object metadataLoader;

    public FontRequestConfig(Object metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
