/*
 * Polls a video player on the main thread. Each tick re-checks the player, the host scope and the
 * running flag, launches one coroutine, and schedules the next tick. The chain therefore stops by
 * itself once any check fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import expo.modules.video.player.VideoPlayer;

import java.lang.ref.WeakReference;

/**
 * expo-video time-update poller: while running, every intervalMs it launches the player's
 * time-update block on its host scope. setInterval drives ActionDispatcher case 3.
 */
public final class TimeUpdatePoller {
    /**
     * Weak, so a pending tick does not keep a released player alive; a cleared reference ends
     * polling.
     */
    public final WeakReference<VideoPlayer> player;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long intervalMs;
    public boolean running;

    public TimeUpdatePoller(VideoPlayer player) {
        this.player = new WeakReference<>(player);
    }

    public void setInterval(long intervalMs) {
        // The previous interval is captured before the overwrite so that the dispatcher receives
        // both the new and the old value.
        long old = this.intervalMs;
        this.intervalMs = intervalMs;
        new ActionDispatcher(3, this).invoke(intervalMs, old);
    }

    /** Posts the next tick. */
    public void postNextTick() {
        if (intervalMs <= 0) {
            return;
        }
        handler.postDelayed(() -> {
            VideoPlayer player = this.player.get();
            ModuleHost host = player != null ? player.getAppContext() : null;
            // running is read only when a tick fires; setting it true does not start the chain,
            // because only postNextTick does.
            if (host == null || host.scope == null || !running) {
                return;
            }
            CoroutineBuilders.launch(host.scope, null, null, new PlayerSuspendLambda(player, null, 14), 3);
            // The repost reads intervalMs anew, so an interval change applies from the next tick,
            // and a value of zero or less ends the chain.
            postNextTick();
        }, intervalMs);
    }
}
