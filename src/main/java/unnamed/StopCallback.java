package unnamed;

/** Runs after a recording has stopped. */
public interface StopCallback extends NoArgFunction {
}
