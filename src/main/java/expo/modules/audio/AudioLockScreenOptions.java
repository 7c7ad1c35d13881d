package expo.modules.audio;

/** Which seek buttons the lock-screen controls show. */
public final class AudioLockScreenOptions {
    public final boolean showSeekForward;
    public final boolean showSeekBackward;

    public AudioLockScreenOptions(boolean showSeekForward, boolean showSeekBackward) {
        this.showSeekForward = showSeekForward;
        this.showSeekBackward = showSeekBackward;
    }
}
