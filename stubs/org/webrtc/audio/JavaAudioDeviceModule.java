// Stand-in for WebRTC's JavaAudioDeviceModule: only the members this app calls.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public class JavaAudioDeviceModule {
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead,
                long captureTimeNs);
    }
}
