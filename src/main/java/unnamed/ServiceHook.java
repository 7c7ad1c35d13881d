package unnamed;

/** Marker for objects that service components call back into. */
public interface ServiceHook {
}
