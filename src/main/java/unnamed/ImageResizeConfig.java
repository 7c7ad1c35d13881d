/*
 * Immutable holder of the size limit applied to both image dimensions.
 */
package unnamed;

/** Largest width or height an image may have. */
public final class ImageResizeConfig {
    public final int maxSize;

    public ImageResizeConfig(int maxSize) {
        this.maxSize = maxSize;
    }
}
