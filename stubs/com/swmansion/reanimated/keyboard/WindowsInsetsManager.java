// Stand-in for Reanimated's keyboard WindowsInsetsManager: only the members this app calls.
package com.swmansion.reanimated.keyboard;

import android.view.View;

import unnamed.InsetsSnapshot;

public class WindowsInsetsManager {
    public volatile InsetsSnapshot lastInsets;

    /** Records the insets and passes them on unchanged. */
    public static InsetsSnapshot onApplyWindowInsets(WindowsInsetsManager manager, View view, InsetsSnapshot insets) {
        manager.lastInsets = insets;
        return insets;
    }
}
