/*
 * Parcel creator that always reads a platform MediaDescription and copies its fields into a new
 * MediaItem. kind is stored at construction.
 */
package unnamed;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creators by kind; 22 reads a MediaItem written as a platform MediaDescription. */
public final class ParcelCreatorGroup implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The parcel must hold a MediaDescription as the platform writes one, because the platform
        // creator reads it.
        MediaDescription d = MediaDescription.CREATOR.createFromParcel(parcel);
        // Each field is copied across, including the icon bitmap and media URI.
        return new MediaItem(d.getMediaId(), d.getTitle(), d.getSubtitle(), d.getDescription(), d.getIconBitmap(), d.getIconUri(), d.getExtras(), d.getMediaUri());
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays are typed MediaItem to match createFromParcel.
        return new MediaItem[size];
    }
}
