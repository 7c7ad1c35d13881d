/*
 * Mutable builder: priority starts at DEFAULT and extras at null, and build copies the current
 * values into a new record.
 */
package unnamed;

/** Builds an EventRecord for a transport context. */
public final class EventRecordFactory {
    public String backendName;
    public PriorityCodes priority = PriorityCodes.DEFAULT;
    public byte[] extras;

    /**
     * Returns this so calls can be chained.
     */
    public EventRecordFactory setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public EventRecord build() {
        return new EventRecord(backendName, priority, extras);
    }
}
