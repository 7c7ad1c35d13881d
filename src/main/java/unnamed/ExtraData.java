/*
 * Parcelable wrapper around a Bundle of extra values; writeToParcel writes only that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Extra values sent with a registration reply. */
public final class ExtraData implements Parcelable {
    /**
     * Reading back goes through ParcelCreatorSet variant 1, which must read the Bundle in the same
     * layout.
     */
    public static final Creator<ExtraData> CREATOR = new ParcelCreatorSet(1);
    public final Bundle values;

    public ExtraData(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        // 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}
