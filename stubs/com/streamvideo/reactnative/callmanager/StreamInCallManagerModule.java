// Stand-in for Stream Video's in-call manager module: only the members this app calls. Each static
// toggle records its flag (j 0, a 1, e 2, h 3, f 4).
package com.streamvideo.reactnative.callmanager;

public class StreamInCallManagerModule {
    public final boolean[] flags = new boolean[5];

    public static void j(StreamInCallManagerModule m, boolean on) {
        m.flags[0] = on;
    }

    public static void a(StreamInCallManagerModule m, boolean on) {
        m.flags[1] = on;
    }

    public static void e(StreamInCallManagerModule m, boolean on) {
        m.flags[2] = on;
    }

    public static void h(StreamInCallManagerModule m, boolean on) {
        m.flags[3] = on;
    }

    public static void f(StreamInCallManagerModule m, boolean on) {
        m.flags[4] = on;
    }
}
