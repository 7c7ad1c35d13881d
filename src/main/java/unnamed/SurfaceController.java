/*
 * Contract for an owner that refreshes its surface on request.
 */
package unnamed;

/** Owner of a rendering surface that can be refreshed. */
public interface SurfaceController {
    void refresh();
}
