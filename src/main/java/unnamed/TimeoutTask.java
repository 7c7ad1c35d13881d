package unnamed;

/** A task run once after a delay. */
public interface TimeoutTask extends Runnable {
}
