// Stand-in for Play services' Status: only the members this app calls (p code, q message,
// r resolution).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public final int p;
    public final String q;
    public final PendingIntent r;

    public Status(int code, String message, PendingIntent resolution) {
        this.p = code;
        this.q = message;
        this.r = resolution;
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
        out.writeInt(p);
        out.writeString(q);
        out.writeTypedObject(r, flags);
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
