/*
 * Binder that registers itself as the local interface for its descriptor, so queryLocalInterface
 * with that descriptor returns this stub.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder stub for one interface descriptor. */
public class ParcelableStub extends Binder implements IInterface {
    /**
     * An int fixed at construction that is kept beside the descriptor.
     */
    public final int type;

    public ParcelableStub(String descriptor, int type) {
        this.type = type;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
