/*
 * Only a constant; the private constructor stops any instances.
 */
package unnamed;

/** Shared player constants. */
public final class Constants {
    public static final String TAG = "ExoPlayerImpl";

    private Constants() {
    }
}
