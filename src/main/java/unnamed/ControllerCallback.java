package unnamed;

import android.os.Binder;

/** Binder stub that identifies a controller to a remote session. */
public class ControllerCallback extends Binder {
}
