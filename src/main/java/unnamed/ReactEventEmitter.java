/*
 * One shared emitter holds an Integer per listener name, undelivered events and weakly held React
 * contexts, so those contexts can be collected without being released here.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends events to JS (DispatchTask kind 9). listeners is also the lock for every field here.
 * Events that cannot be delivered wait in pendingEvents.
 */
public final class ReactEventEmitter {
    public static final ReactEventEmitter sharedInstance = new ReactEventEmitter();

    public final HashMap<String, Integer> listeners = new HashMap<>();
    public final ArrayList<EmitterEvent> pendingEvents = new ArrayList<>();
    public boolean attached;
    public boolean preferCurrent;
    public WeakReference<ReactContext> primaryContextRef = new WeakReference<>(null);
    public WeakReference<ReactContext> secondaryContextRef = new WeakReference<>(null);
    public WeakReference<ReactContext> lastContextRef = new WeakReference<>(null);

    /** Adopts a valid context as primary when none is held. */
    public void updateContext(ReactContext context) {
        // A null context changes nothing.
        if (context == null) {
            return;
        }
        ReactContext primary = primaryContextRef.get();
        // Null means no primary was ever set or the old one was collected; a live primary is kept
        // even when a newer context arrives.
        if (primary == null) {
            primaryContextRef = new WeakReference<>(context);
        }
    }

    public void clearPrevious() {
        // Swaps in a fresh empty reference rather than clearing the old one.
        lastContextRef = new WeakReference<>(null);
    }
}
