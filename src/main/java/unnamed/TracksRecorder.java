/*
 * A single shared recorder that writes a video track and an audio track into one MediaMuxer output
 * file. It owns a dedicated handler thread for recording work and a main-looper handler from which
 * any pending stop timeout is removed. startMuxerIfReady starts the muxer once pendingStarts has
 * counted down to zero, and reportError delivers at most one error per recording. releaseResources
 * tears everything down, deletes the output file and resets all fields, whereas stopRecording
 * detaches the writers, cancels the timeout and posts the rest of the stop to the recorder thread.
 */
package unnamed;

import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public final class TracksRecorder {
    public static final TracksRecorder INSTANCE = new TracksRecorder();

    public MediaMuxer muxer;
    public boolean started;
    public VideoTrackWriter videoTrack;
    public AudioTrackWriter audioTrack;
    public File outputFile;
    public RecordingCallback errorCallback;
    public boolean failed;
    public boolean finishing;
    public int pendingStarts;
    public Long startTimeUs;
    public TimeoutTask pendingStop;
    public final Handler mainHandler;
    public final Handler recorderHandler;

    /**
     * The thread must be started before getLooper() is called; getLooper() waits until the
     * thread's looper exists.
     */
    public TracksRecorder() {
        HandlerThread thread = new HandlerThread("io.stream.video.tracks-recorder");
        thread.start();
        mainHandler = new Handler(Looper.getMainLooper());
        recorderHandler = new Handler(thread.getLooper());
    }

    public final void releaseResources() {
        // Sinks are detached before any writer is released, so no frames arrive during release. A
        // removeSink failure is logged, and the sink is cleared anyway.
        VideoTrackWriter videoWriter = this.videoTrack;
        if (videoWriter != null) {
            try {
                FrameSink sink = videoWriter.sink;
                if (sink != null) {
                    videoWriter.track.removeSink(sink);
                }
            } catch (final Throwable t) {
                Log.w("TracksRecorder.Video", "removeSink threw", t);
            }

            videoWriter.sink = null;
        }

        AudioTrackWriter audioWriter = this.audioTrack;
        if (audioWriter != null) {
            audioWriter.detach();
        }

        videoWriter = this.videoTrack;
        if (videoWriter != null) {
            videoWriter.release();
        }

        audioWriter = this.audioTrack;
        if (audioWriter != null) {
            audioWriter.release();
        }

        // Each step is guarded on its own, so a failing muxer release still lets the file deletion
        // and reset run.
        try {
            MediaMuxer currentMuxer = this.muxer;
            if (currentMuxer != null) {
                currentMuxer.release();
            }
        } catch (final Throwable t) {
            Log.w("TracksRecorder", "failed to release muxer", t);
        }

        try {
            File file = this.outputFile;
            if (file != null) {
                file.delete();
            }
        } catch (final Throwable t) {
        }

        // Resetting also clears the failed flag and cancels any pending stop timeout.
        reset();
    }

    public final void reportError(File file, Throwable error) {
        // The failed flag limits reporting to the first error until reset. The callback is cleared
        // before it is invoked, so it cannot be called twice.
        if (!failed) {
            failed = true;
            RecordingCallback callback = this.errorCallback;
            this.errorCallback = null;
            if (callback != null) {
                callback.invoke(file, error);
            }
        }
    }

    public final void startMuxerIfReady() {
        // Each call counts one track as ready, and the floor at 0 stops extra calls from going
        // negative. For example, with pendingStarts 2 the first call leaves 1 and does nothing,
        // and the second reaches 0 and starts the muxer.
        int remaining = pendingStarts - 1;
        if (remaining < 0) {
            remaining = 0;
        }

        pendingStarts = remaining;
        MediaMuxer currentMuxer = this.muxer;
        if (currentMuxer != null && !started && remaining <= 0) {
            try {
                currentMuxer.start();
                started = true;
                return;
            } catch (final Throwable error) {
                Log.e("TracksRecorder", "muxer.start() threw", error);
                reportError(null, error);
                releaseResources();
                return;
            }
        }
    }

    /**
     * Only clears the fields and cancels the pending stop; it releases nothing, so the writers and
     * muxer must already be released or handed off.
     */
    public final void reset() {
        muxer = null;
        started = false;

        videoTrack = null;

        audioTrack = null;

        outputFile = null;
        errorCallback = null;
        failed = false;
        finishing = false;
        pendingStarts = 0;
        startTimeUs = null;
        TimeoutTask stopTask = this.pendingStop;
        if (stopTask != null) {
            mainHandler.removeCallbacks(stopTask);
        }

        this.pendingStop = null;
    }

    /**
     * Unlike releaseResources, nothing is released or deleted here. The remaining stop work runs
     * on the recorder thread with the callback, after any work already queued there.
     */
    public final void stopRecording(final StopCallback callback) {
        VideoTrackWriter videoWriter = this.videoTrack;
        if (videoWriter != null) {
            try {
                FrameSink sink = videoWriter.sink;
                if (sink != null) {
                    videoWriter.track.removeSink(sink);
                }
            } catch (final Throwable t) {
                Log.w("TracksRecorder.Video", "removeSink threw", t);
            }

            videoWriter.sink = null;
        }

        AudioTrackWriter audioWriter = this.audioTrack;
        if (audioWriter != null) {
            audioWriter.detach();
        }

        TimeoutTask stopTask = this.pendingStop;
        if (stopTask != null) {
            mainHandler.removeCallbacks(stopTask);
        }

        this.pendingStop = null;
        recorderHandler.post(new DispatchTask(16, this, callback));
    }
}
