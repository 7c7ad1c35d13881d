/*
 * Every lifecycle callback first calls super, then records the new state in lifecycleTracker;
 * resume, pause, destroy, activity results and new intents are also passed to the React context.
 * onCreate builds the React root view as the content and, only for MainActivity, applies two
 * window configurer steps. Back presses go through invokeDefaultBackPressed to the platform
 * handler.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.meldera.app.MainActivity;
import com.meldera.app.MainApplication;

import java.util.function.Consumer;

/**
 * Base of the app's React activity: tracks its lifecycle state, runs the window setup steps, and
 * forwards lifecycle, results and intents to the React host's context.
 */
public class BaseActivity extends ReactHostActivity {
    /** Current lifecycle state, e.g. CREATED while created but stopped. */
    public static final class LifecycleTracker {
        /**
         * Volatile so a thread other than the UI thread reads the latest state.
         */
        public volatile LifecycleState state = LifecycleState.INITIALIZED;
    }

    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();

    /** Runs the step on the React host's context; skipped when the application is not the app's own. */
    private void toReact(Consumer<ReactContext> step) {
        Application app = getApplication();
        // Any other Application type skips the step silently, with no error.
        if (app instanceof MainApplication) {
            step.accept(((MainApplication) app).getReactHost().getReactContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, before the root view is built.
        lifecycleTracker.state = LifecycleState.CREATED;
        // The root view is built and set as content before the window steps run.
        setContentView(new RootViewActivityDelegate(() -> null, this, new LaunchOptions("main", null), savedInstanceState)
                .createRootView());
        if (this instanceof MainActivity) {
            // Edge-to-edge flag first, then the theme's status-bar setting.
            new ActivityWindowConfigurer(0).apply((MainActivity) this);
            new ActivityWindowConfigurer(1).apply((MainActivity) this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop only update the tracker; nothing is forwarded to React for them.
        lifecycleTracker.state = LifecycleState.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.state = LifecycleState.RESUMED;
        toReact(c -> c.onHostResume(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing steps back to STARTED, mirroring onResume.
        lifecycleTracker.state = LifecycleState.STARTED;
        toReact(ReactContext::onHostPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleTracker.state = LifecycleState.CREATED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleTracker.state = LifecycleState.DESTROYED;
        toReact(ReactContext::onHostDestroy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        toReact(c -> c.onActivityResult(this, requestCode, resultCode, data));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent);
        toReact(c -> c.onNewIntent(this, intent));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // All back presses take this path, so overriding invokeDefaultBackPressed changes the
        // fallback.
        invokeDefaultBackPressed();
    }

    /** Default back handling when JS does not take it: the platform's back behaviour. */
    @SuppressWarnings("deprecation")
    public void invokeDefaultBackPressed() {
        super.onBackPressed();
    }
}
