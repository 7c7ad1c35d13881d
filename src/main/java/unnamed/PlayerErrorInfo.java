package unnamed;

/** A player error. */
public interface PlayerErrorInfo {
}
