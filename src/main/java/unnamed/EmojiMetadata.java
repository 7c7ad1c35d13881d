/*
 * Immutable pairing of the emoji Typeface with a ByteBuffer of metadata read from the same font
 * file.
 */
package unnamed;

import android.graphics.Typeface;

/** The emoji typeface with the metadata read from its font file. */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final java.nio.ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, java.nio.ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
