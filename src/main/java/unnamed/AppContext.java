/*
 * Plain holder of the Android Context, passed to each TypeConverter when call arguments are
 * converted.
 */
package unnamed;

import android.content.Context;

/** The app-wide context functions run in; handed to argument converters. */
public class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
