// Stand-in for Reanimated's NativeProxy: only the members this app calls (no worklet runtime).
package com.swmansion.reanimated;

import kotlin.Unit;

public class NativeProxy {
    /** Synchronously updated props by view tag; nothing is animated. */
    public static Object synchronouslyUpdateProps(NativeProxy proxy, Integer viewTag, Object props) {
        // The tag and props are ignored, and no view changes.
        return Unit.INSTANCE;
    }
}
