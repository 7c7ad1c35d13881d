/*
 * Frame-driven timer whose counting starts again on resume after a pause.
 */
package unnamed;

/** A frame-driven timer that can be resumed after a pause. */
public interface FrameTimer {
    void resume();
}
