/*
 * Mutable holder of a controller's callback stub.
 */
package unnamed;

/** A media controller as seen by its remote session: the stub that identifies it. */
public class SessionController {
    public ControllerCallback callbackStub;
}
