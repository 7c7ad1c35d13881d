/*
 * An immutable record built two ways. The kind-only constructor leaves backend, priority and
 * extras null, and the three-value constructor sets kind to 0. builder returns an
 * EventRecordFactory for the transport form, and createFor checks its entry and always returns
 * null.
 */
package unnamed;

/**
 * Two roles. A transport context record (backend, priority, extras) built by EventRecordFactory;
 * or, with kind 22, the provider of a media entry's DRM session manager.
 */
public final class EventRecord {
    public final int kind;
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    public EventRecord(int kind) {
        this(kind, null, null, null);
    }

    public EventRecord(String backendName, Object priority, byte[] extras) {
        this(0, backendName, priority, extras);
    }

    private EventRecord(int kind, String backendName, Object priority, byte[] extras) {
        this.kind = kind;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventRecordFactory builder() {
        return new EventRecordFactory();
    }

    /** Entries without DRM get no session manager. */
    public Object createFor(MediaEntry entry) {
        // getClass throws NullPointerException on a null entry, so this line acts as a null check.
        entry.getClass();
        return null;
    }

    @Override
    public String toString() {
        // Kind and extras are left out of the text.
        return "EventRecord(" + this.backendName + ", " + this.priority + ')';
    }
}
