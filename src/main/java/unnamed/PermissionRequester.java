/*
 * Gets the request code with the platform's parallel arrays of permission names and grant results.
 */
package unnamed;

/** Receives permission results; true means it is done and can be dropped. */
public interface PermissionRequester {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
