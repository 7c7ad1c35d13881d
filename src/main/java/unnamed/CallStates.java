/*
 * Groups three independent holders for a call's state, audio and hold values. Each holder keeps
 * only the latest object posted to it.
 */
package unnamed;

/** The observable states of one call. */
public final class CallStates {
    public final Value callState = new Value();
    public final Value audioState = new Value();
    public final Value holdState = new Value();

    /** A value that can be posted from any thread. */
    public static final class Value {
        /**
         * volatile makes a value posted on one thread visible to readers on other threads. Nothing
         * is notified when the value changes.
         */
        private volatile Object value;

        public void postValue(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
