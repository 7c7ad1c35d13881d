// Stand-in for Expo's NativeArrayBuffer: a JS ArrayBuffer backed by a native ByteBuffer.
package expo.modules.kotlin.jni;

import java.nio.ByteBuffer;

public class NativeArrayBuffer {
    private final ByteBuffer buffer;

    public NativeArrayBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer toDirectBuffer() {
        return buffer;
    }

    public int size() {
        return buffer.capacity();
    }
}
