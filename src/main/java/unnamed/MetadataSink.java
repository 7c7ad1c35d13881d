package unnamed;

/** Receives the arguments of a class-header metadata annotation. */
public interface MetadataSink {
}
