// Stand-in for expo-video's VideoPlayer: keeps its app context and the source it plays, and
// counts the time-update events it sends.
package expo.modules.video.player;

import expo.modules.video.records.VideoSource;

import java.lang.ref.WeakReference;

import unnamed.ModuleHost;

public class VideoPlayer {
    private final WeakReference<ModuleHost> appContext;
    /** The requested source; loadSource() makes it the loaded one. */
    public VideoSource requestedSource;
    public VideoSource loadedSource;

    public VideoPlayer(ModuleHost appContext, VideoSource source) {
        this.appContext = new WeakReference<>(appContext);
        this.requestedSource = source;
    }

    /** The app context, or null once it is gone. */
    public ModuleHost getAppContext() {
        return appContext.get();
    }

    /** Time-update events sent to JS so far. */
    public int timeUpdates;

    /**
     * Only increments timeUpdates in this stub; expo-video's player sends a time-update event to
     * JS here.
     */
    public void sendTimeUpdate() {
        timeUpdates++;
    }

    /** Loads the current source. */
    public void loadSource() {
        loadedSource = requestedSource;
    }
}
