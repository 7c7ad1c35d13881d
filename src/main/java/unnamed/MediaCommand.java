package unnamed;

/** A queued media command. */
public interface MediaCommand {
}
