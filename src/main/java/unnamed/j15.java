package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import kotlin.reflect.KClass;

/**
 * Expo view definition builder: a is the view's KClass; ActionDispatcher's default case creates the
 * view, and d makes the fallback view when that fails.
 */
public final class j15 {
    public final KClass a;

    public j15(KClass viewClass) {
        this.a = viewClass;
    }

    public View d(Context context, ModuleHost host, Throwable error) {
        Log.e("ExpoModulesCore", "Couldn't create view of type " + a, error);
        return new View(context);
    }
}
