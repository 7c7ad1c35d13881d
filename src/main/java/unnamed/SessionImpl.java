/*
 * Session state holder: it identifies the notification controller by reference, routes play and
 * pause media keys to dispatcher.player, and keeps a one-way released flag.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;

/** A media session: its main handler, command dispatcher and media-notification controller. */
public final class SessionImpl {
    public final Handler mainHandler;
    public final CommandDispatcher dispatcher;
    /**
     * Matched by reference in isMediaNotificationController; null means no notification controller
     * is known.
     */
    public ControllerInfo notificationController;
    /**
     * Volatile, so a release on one thread is seen by isReleased on another; nothing resets it.
     */
    private volatile boolean released;

    public SessionImpl(Handler mainHandler, CommandDispatcher dispatcher) {
        this.mainHandler = mainHandler;
        this.dispatcher = dispatcher;
    }

    public boolean isMediaNotificationController(AudioEventMeta meta) {
        // Compares by identity, not equals; a meta with a null controller never matches.
        return meta.controller != null && meta.controller == notificationController;
    }

    /** Play, pause and play/pause keys drive the player; other keys are not handled. */
    public boolean handleMediaButton(KeyEvent keyEvent, boolean doubleTapCompleted, boolean fromNotification) {
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // The toggle key and the headset hook both call play; true tells the caller the key
            // was consumed, and false means it was not handled, e.g. KEYCODE_MEDIA_NEXT.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                dispatcher.player.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                dispatcher.player.pause();
                return true;
            default:
                return false;
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
