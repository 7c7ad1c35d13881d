/*
 * Parcel creator that picks its type by kind: 1 reads a Bundle into ExtraData, and every other
 * kind reads a strong binder into MessengerWrapper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator by kind: 1 ExtraData, 2 MessengerWrapper. */
public final class ParcelCreatorSet implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorSet(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 1) {
            // ExtraData's class loader lets Parcelables inside the bundle be resolved.
            return new ExtraData(parcel.readBundle(ExtraData.class.getClassLoader()));
        }
        return new MessengerWrapper(parcel.readStrongBinder());
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind rule as createFromParcel.
        return kind == 1 ? new ExtraData[size] : new MessengerWrapper[size];
    }
}
