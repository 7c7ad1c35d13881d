package unnamed;

import android.net.Uri;

import java.io.File;

public final class Uris {
    private Uris() {
    }

    /** A plain path ("/…") becomes a file URI; anything else is parsed as a URI. */
    public static Uri parse(String text) {
        return text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
    }
}
