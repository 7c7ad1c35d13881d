/*
 * A Kotlin two-argument function object that stands in for a coroutine block bound to one video
 * player.
 */
package unnamed;

import expo.modules.video.player.VideoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Coroutine block run for a video player on its host's scope; kind 14 sends its time update. */
public final class PlayerSuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayer player;
    public final Continuation continuation;
    public final int kind;

    public PlayerSuspendLambda(VideoPlayer player, Continuation continuation, int kind) {
        this.player = player;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        player.sendTimeUpdate();
        return Unit.INSTANCE;
    }
}
