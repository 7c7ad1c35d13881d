/*
 * Tracks whether a scope's image requests may run: started and destroyed are volatile flags
 * changed by lifecycle callbacks from a RequestStore.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Image requests of one scope; follows its lifecycle (paused when stopped, cleared when destroyed). */
public final class RequestManager extends StoreRemovalListener {
    public final Glide glide;
    public final Object lifecycle;
    public final Object treeNode;
    public final Context context;
    public volatile boolean started;
    public volatile boolean destroyed;

    public RequestManager(Glide glide, Object lifecycle, Object treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
        // With a RequestStore, started stays false until its onStart; the fields are assigned
        // before registering, so a callback from another thread sees them set.
        if (lifecycle instanceof RequestStore) {
            ((RequestStore) lifecycle).addListener(this);
        } else {
            // The application lifecycle is always started.
            this.started = true;
        }
    }

    public void start() {
        this.started = true;
    }

    @Override
    public void onStart() {
        start();
    }

    @Override
    public void onStop() {
        this.started = false;
    }

    @Override
    public void onDestroy() {
        // Destroy clears started as well as setting destroyed.
        this.started = false;
        this.destroyed = true;
    }
}
