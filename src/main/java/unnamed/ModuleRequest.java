package unnamed;

/** A request handed to the WebRTC module. */
public interface ModuleRequest {
}
