/*
 * Sends messaging events to JS through the shared RNFB emitter.
 */
package unnamed;

/**
 * Messaging events for JS. They go through the shared RNFB emitter (DispatchTask kind 9): sent as
 * "rnfb_" + name, or queued there while JS is not listening.
 */
public final class EventEmitterHolder {
    public static final EventEmitterHolder instance = new EventEmitterHolder();

    public void emit(PendingEvent event) {
        // Builds a fresh DispatchTask for each event and runs it at once on the calling thread,
        // not on another executor.
        new DispatchTask(9, ReactEventEmitter.sharedInstance, new EmitterEvent(event.name, event.body)).run();
    }
}
