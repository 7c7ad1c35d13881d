/*
 * Starts a single named release thread lazily and queues each track release on it as a
 * DispatchRunnable; all three static fields are guarded by releaseExecutorLock.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks on one shared background thread, kept only while releases are pending. */
public final class AudioTrackSink {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioTrackSink() {
    }

    /** The listener is told on handler's thread once the track is released (DispatchRunnable kind 0). */
    public static void releaseAsync(AudioTrack track, Handler handler, ReleaseListener listener) {
        synchronized (releaseExecutorLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "ExoPlayer:AudioTrackReleaseThread"));
            }
            // Counted before queuing, inside the same lock, so the count never lags a task the
            // executor already holds.
            pendingReleaseCount++;
            releaseExecutor.execute(new DispatchRunnable(track, handler, listener, 0));
        }
    }
}
