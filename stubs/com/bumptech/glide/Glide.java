// Stand-in for Glide's Glide: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static volatile Glide instance;
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    // Only keeps the application context; the real Glide.get also builds its
                    // engine and registries.
                    instance = new Glide(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
