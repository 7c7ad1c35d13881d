// Stand-in for React Native's UiThreadUtil: main-thread checks and posting.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadUtil() {
    }

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new AssertionError("Expected to run on UI thread!");
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
