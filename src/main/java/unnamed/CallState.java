/*
 * Immutable value of a call's end, mute and audio-route state. The endpoint list is shared by
 * reference unless snapshot copies it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A call's mute, end and audio-route state. */
public class CallState {
    public final boolean ended;
    public final boolean muted;
    public final AudioEndpoint audioEndpoint;
    public final List<AudioEndpoint> endpoints;

    public CallState(boolean ended, boolean muted, AudioEndpoint audioEndpoint, List<AudioEndpoint> endpoints) {
        this.ended = ended;
        this.muted = muted;
        this.audioEndpoint = audioEndpoint;
        this.endpoints = endpoints;
    }

    /** A copy that later changes to the endpoint list cannot affect. */
    public CallState snapshot() {
        // Only the list is copied, so the endpoint objects themselves are still shared between the
        // original and the copy.
        return new CallState(ended, muted, audioEndpoint, new ArrayList<>(endpoints));
    }
}
