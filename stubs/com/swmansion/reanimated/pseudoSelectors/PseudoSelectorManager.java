// Stand-in for Reanimated's PseudoSelectorManager: only the members this app calls.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class PseudoSelectorManager {
    public static final Map<View, Object> STATES = new WeakHashMap<>();

    /** Moves the selector state from one view to another. */
    public static void moveState(PseudoSelectorManager manager, View from, View to) {
        synchronized (STATES) {
            Object state = STATES.remove(from);
            if (state != null) {
                STATES.put(to, state);
            }
        }
    }

    /** Applies a selector state to a view. */
    public static void applyState(View view, Object state) {
        synchronized (STATES) {
            STATES.put(view, state);
        }
    }
}
