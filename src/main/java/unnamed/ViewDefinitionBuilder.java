/*
 * Holds the Kotlin class of a view and supplies a replacement view when creating that view fails.
 * createFallbackView logs the cause under the ExpoModulesCore tag together with the class, then
 * returns an empty plain View so the caller still has a view to attach. The host argument is not
 * used.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import kotlin.reflect.KClass;

/**
 * Expo view definition builder: viewClass is the view's KClass; ActionDispatcher's default case creates the
 * view, and createFallbackView makes the fallback view when that fails.
 */
public final class ViewDefinitionBuilder {
    public final KClass viewClass;

    public ViewDefinitionBuilder(KClass viewClass) {
        this.viewClass = viewClass;
    }

    public View createFallbackView(Context context, ModuleHost host, Throwable error) {
        Log.e("ExpoModulesCore", "Couldn't create view of type " + viewClass, error);
        return new View(context);
    }
}
