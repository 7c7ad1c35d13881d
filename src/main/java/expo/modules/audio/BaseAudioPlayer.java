package expo.modules.audio;

import unnamed.PlayerControl;

/** Shared state of players and playlists: metadata and their lock-screen controls. */
public abstract class BaseAudioPlayer implements PlayerControl {
    public volatile Metadata metadata;
    public volatile AudioLockScreenOptions lockScreenOptions;
    public volatile boolean lockScreenActive;

    public void updateMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /** Shows (active true) or hides the lock-screen controls with the given metadata and options. */
    public void updateLockScreen(boolean active, Metadata metadata, AudioLockScreenOptions options) {
        this.lockScreenActive = active;
        this.metadata = metadata;
        this.lockScreenOptions = options;
    }

    /** The controls service let go of this player: its lock-screen controls are off. */
    public void releaseLockScreenControls() {
        this.lockScreenActive = false;
    }
}
