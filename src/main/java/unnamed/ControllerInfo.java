/*
 * Both fields are final, so an instance never changes after it is built.
 */
package unnamed;

/** A controller connected to a session: its package and uid. */
public final class ControllerInfo {
    public final String packageName;
    public final int uid;

    public ControllerInfo(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }
}
