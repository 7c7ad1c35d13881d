// Stand-in for WebRTC's EglThread: only the members this app calls.
package org.webrtc;

public class EglThread {
    public interface ReleaseMonitor {
        boolean onRelease(EglThread thread);
    }

    public boolean released;

    /** Marks the thread released; true when this call released it. */
    public static boolean release(EglThread thread) {
        if (thread == null || thread.released) {
            return false;
        }
        thread.released = true;
        return true;
    }
}
