// Stand-in for Play services' Status: only the members this app calls (its code, message and
// resolution).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public final int code;
    public final String message;
    public final PendingIntent resolution;

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    public Status(int code) {
        this(code, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The three values are written plainly in this order, and createFromParcel reads them back
        // in the same order; the real Status writes a SafeParcelable field layout instead.
        out.writeInt(code);
        out.writeString(message);
        out.writeTypedObject(resolution, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), in.readTypedObject(PendingIntent.CREATOR));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
