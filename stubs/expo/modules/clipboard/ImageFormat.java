// Stand-in for expo-clipboard's ImageFormat: the format a clipboard image is saved in.
package expo.modules.clipboard;

import android.graphics.Bitmap;

public enum ImageFormat {
    JPG(Bitmap.CompressFormat.JPEG, ".jpeg"),
    PNG(Bitmap.CompressFormat.PNG, ".png");

    public final Bitmap.CompressFormat compressFormat;
    public final String fileExtension;

    ImageFormat(Bitmap.CompressFormat compressFormat, String fileExtension) {
        this.compressFormat = compressFormat;
        this.fileExtension = fileExtension;
    }
}
