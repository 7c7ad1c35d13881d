// Stand-in for media3's PlayerView: only the members this app calls.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public Bitmap artwork;

    public PlayerView(Context context) {
        super(context);
    }

    /** Shows the bitmap as artwork (null clears it). */
    public static void setArtwork(PlayerView view, Bitmap bitmap) {
        view.artwork = bitmap;
        view.setForeground(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
    }
}
