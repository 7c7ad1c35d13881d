package unnamed;

import android.os.Handler;
import android.os.Looper;

import expo.modules.video.player.VideoPlayer;

import java.lang.ref.WeakReference;

/**
 * expo-video time-update poller: while running (d), every c ms it launches the player's
 * time-update block on its host scope. setInterval drives ActionDispatcher case 3.
 */
public final class oa2 {
    public final WeakReference<VideoPlayer> a;
    public final Handler b = new Handler(Looper.getMainLooper());
    public long c;
    public boolean d;

    public oa2(VideoPlayer player) {
        this.a = new WeakReference<>(player);
    }

    public void setInterval(long intervalMs) {
        long old = c;
        c = intervalMs;
        new ActionDispatcher(3, this).invoke(intervalMs, old);
    }

    /** Posts the next tick. */
    public void b() {
        if (c <= 0) {
            return;
        }
        b.postDelayed(() -> {
            VideoPlayer player = a.get();
            ModuleHost host = player != null ? player.W() : null;
            if (host == null || host.scope == null || !d) {
                return;
            }
            CoroutineBuilders.launch(host.scope, null, null, new PlayerSuspendLambda(player, null, 14), 3);
            b();
        }, c);
    }
}
