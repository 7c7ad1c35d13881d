/*
 * Matches actions by the compat media-session action prefix; null or any other prefix returns
 * false.
 */
package unnamed;

/** Actions a controller may send even when the session does not list them. */
public final class CommandValidator {
    private CommandValidator() {
    }

    public static boolean isKnownAction(String action) {
        return action != null && action.startsWith("android.support.v4.media.session.action.");
    }
}
