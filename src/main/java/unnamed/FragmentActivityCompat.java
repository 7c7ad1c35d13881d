/*
 * Activity that mirrors its own lifecycle into a Lifecycle object and reports each change to
 * RequestStore under its store key, with state 2 on start, 4 on stop and 5 on destroy.
 */
package unnamed;

import android.app.Activity;

/** An activity with a store key and a lifecycle that image requests can bind to. */
public class FragmentActivityCompat extends Activity {
    public final ViewModelStoreKey store = new ViewModelStoreKey();
    private final Lifecycle lifecycle = new Lifecycle();

    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The state is set before the dispatch, so handlers reading getLifecycle already see the
        // new state.
        this.lifecycle.state = 2;
        RequestStore.dispatch(this.store, 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.lifecycle.state = 4;
        RequestStore.dispatch(this.store, 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.lifecycle.state = 5;
        RequestStore.dispatch(this.store, 5);
    }
}
