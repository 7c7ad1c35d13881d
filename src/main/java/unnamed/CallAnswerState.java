/*
 * AtomicBoolean flags start false and can be set from any thread; answered is the same object as
 * answerRequested, not a copy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Per-call flags: whether the app asked to answer or to disconnect. */
public final class CallAnswerState {
    public final AtomicBoolean answerRequested = new AtomicBoolean();
    // The same flag under the name the state broadcasts read.
    public final AtomicBoolean answered = answerRequested;
    public final AtomicBoolean disconnectRequested = new AtomicBoolean();
}
