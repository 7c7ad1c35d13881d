/*
 * Pushes a view's inset values into its state updater as a map with left, top, bottom and right
 * keys, each converted to dip. Before holder.updater is set the run does nothing, so posting it
 * early is harmless.
 */
package unnamed;

import com.facebook.react.bridge.WritableNativeMap;

/** Sends safe-area insets (in dip) once the view's state updater is attached. */
public final class InsetsStateUpdate implements Runnable {
    public final ViewInsetsHolder holder;
    public final InsetValues insets;
    public final ModuleContext queue;

    public InsetsStateUpdate(ViewInsetsHolder holder, InsetValues insets, ModuleContext queue) {
        this.holder = holder;
        this.insets = insets;
        this.queue = queue;
    }

    @Override
    public void run() {
        // The updater is read once into a local, so the null check and updateState use the same
        // instance.
        StateUpdater updater = holder.updater;
        if (updater == null) {
            return;
        }
        WritableNativeMap map = new WritableNativeMap();
        map.putDouble("left", DisplayUnits.toDip(insets.left));
        map.putDouble("top", DisplayUnits.toDip(insets.top));
        map.putDouble("bottom", DisplayUnits.toDip(insets.bottom));
        map.putDouble("right", DisplayUnits.toDip(insets.right));
        updater.updateState(map);
    }
}
