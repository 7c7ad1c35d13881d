// Stand-in for SoLoader: native libraries are not loaded (the real loader fails under Robolectric).
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

public final class SoLoader {
    private static volatile boolean initialized;

    private SoLoader() {
    }

    public static void init(Context context, Object soMapping) throws IOException {
        context.getClass();
        // Only the flag is set here; the real SoLoader also prepares its native library search
        // paths during init.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
