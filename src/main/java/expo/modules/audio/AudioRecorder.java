package expo.modules.audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AAC file. isRecording is true while recording; getCurrentTime() is
 * the elapsed time.
 */
public final class AudioRecorder {
    public final File outputFile;
    public volatile boolean isRecording;
    private MediaRecorder recorder;
    private long startedAt;

    public AudioRecorder(File outputFile) {
        this.outputFile = outputFile;
    }

    public synchronized void record() throws IOException {
        if (this.isRecording) {
            return;
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(this.outputFile.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        this.recorder = mediaRecorder;
        this.startedAt = SystemClock.elapsedRealtime();
        this.isRecording = true;
    }

    /** Milliseconds recorded so far, 0 when not recording. */
    public synchronized long getCurrentTime() {
        return this.isRecording ? SystemClock.elapsedRealtime() - this.startedAt : 0L;
    }

    /** Stops recording; a recording too short to be valid is deleted. */
    public synchronized void stopRecording() {
        if (!this.isRecording) {
            return;
        }
        this.isRecording = false;
        try {
            this.recorder.stop();
        } catch (RuntimeException tooShort) {
            this.outputFile.delete();
        } finally {
            this.recorder.release();
            this.recorder = null;
        }
    }
}
