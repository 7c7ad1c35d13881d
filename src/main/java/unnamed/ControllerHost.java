package unnamed;

/** Owner of a media controller. */
public interface ControllerHost {
}
