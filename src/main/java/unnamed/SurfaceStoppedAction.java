/*
 * Tells each view manager in the stored list, in list order, that the given surface id has
 * stopped. It then returns Unit so it can act as a no-argument function.
 */
package unnamed;

import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;

import kotlin.Unit;

public final class SurfaceStoppedAction implements NoArgFunction {

    public final ArrayList managers;

    public final int surfaceId;

    public SurfaceStoppedAction(int surfaceId, ArrayList managers) {
        this.managers = managers;
        this.surfaceId = surfaceId;
    }

    @Override
    public final Object invoke() {
        for (ViewManager manager : (ArrayList<ViewManager>) this.managers) {
            manager.onSurfaceStopped(this.surfaceId);
        }
        return Unit.INSTANCE;
    }
}
