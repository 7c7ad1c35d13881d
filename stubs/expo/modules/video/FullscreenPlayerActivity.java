// Stand-in for expo-video's FullscreenPlayerActivity: the activity that shows a player full screen.
package expo.modules.video;

import android.app.Activity;

import androidx.media3.ui.PlayerView;

public class FullscreenPlayerActivity extends Activity {
    /** The full-screen player view, set once the activity has built it. */
    public PlayerView playerView;
}
