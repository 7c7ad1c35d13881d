package unnamed;

import android.os.IInterface;

/** The interface of a bound service. */
public interface ServiceBinding extends IInterface {
}
