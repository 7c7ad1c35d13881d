/*
 * Returns the Glide RequestManager for a Context. Off the main thread, or for an Application, one
 * application-wide manager is created lazily with double-checked locking. For a
 * FragmentActivityCompat on the main thread, managers are cached per ViewModelStoreKey in
 * mapTask's map, and each new one gets a removal listener. Other ContextWrappers are unwrapped to
 * their base context and retried; anything left over falls back to the application-wide manager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final TreeNodeFactory treeNodeFactory = new TreeNodeFactory();
    /**
     * volatile so that the unlocked first check in double-checked locking sees a fully built
     * manager.
     */
    public volatile RequestManager requestManager;
    public final MapTask mapTask;
    public final LifecycleTracker lifecycleTracker;

    public RequestManagerRetriever() {
        this.mapTask = new MapTask(treeNodeFactory);
        // The tracker type depends on whether both fragment and support features are available.
        this.lifecycleTracker = (Features.FRAGMENTS_AVAILABLE && Features.SUPPORT_AVAILABLE) ? new ActivityTracker() : new ValueFactory(20);
    }

    /**
     * Unwraps the ContextWrapper chain recursively until it finds an Activity; returns null when
     * the chain ends at a context that is neither.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final RequestManager get(Context context) {
        // A null context is reported through Errors.report, and if that returns, the result is
        // null.
        if (context == null) {
            Errors.report("You cannot start a load on a null Context");
            return null;
        }
        // Example: a Service context on the main thread is neither off the main thread nor an
        // Application, so it skips this branch and reaches the unwrapping branch.
        if (Looper.myLooper() != Looper.getMainLooper() || (context instanceof Application)) {
            if (this.requestManager == null) {
                synchronized (this) {
                    if (this.requestManager == null) {
                        Glide glide = Glide.get(context.getApplicationContext());
                        ApplicationLifecycle applicationLifecycle = new ApplicationLifecycle(13);
                        EmptyTreeNode emptyTreeNode = new EmptyTreeNode(21);
                        Context applicationContext = context.getApplicationContext();
                        this.requestManager = new RequestManager(glide, applicationLifecycle, emptyTreeNode, applicationContext);
                    }
                }
            }
            return this.requestManager;
        }
        if (context instanceof FragmentActivityCompat) {
            FragmentActivityCompat activity = (FragmentActivityCompat) context;
            if (!(Looper.myLooper() == Looper.getMainLooper())) {
                return get(activity.getApplicationContext());
            }
            if (activity.isDestroyed()) {
                Errors.report("You cannot start a load for a destroyed activity");
                return null;
            }
            this.lifecycleTracker.track(activity);
            Activity foundActivity = findActivity(activity);
            // A missing activity counts as visible, so a new manager is started unless the found
            // activity is finishing.
            boolean isActivityVisible = foundActivity == null || !foundActivity.isFinishing();
            Glide glide = Glide.get(activity.getApplicationContext());
            MapTask mapTask = this.mapTask;
            ViewModelStoreKey storeKey = activity.store;
            Lifecycle activityLifecycle = activity.getLifecycle();
            PackageListProvider.checkMainThread();
            PackageListProvider.checkMainThread();
            HashMap<Object, Object> managers = mapTask.cache;
            // Cached per store key, so repeated calls for the same activity return the same
            // manager.
            RequestManager manager = (RequestManager) managers.get(storeKey);
            if (manager == null) {
                RequestStore lifecycle = new RequestStore(storeKey);
                ColorStyle treeNode = new ColorStyle(mapTask, activityLifecycle);
                RequestManager created = new RequestManager(glide, lifecycle, treeNode, activity);
                managers.put(storeKey, created);
                // The listener gets the same mapTask and key under which the manager was just
                // cached.
                lifecycle.addListener(new StoreRemovalListener(mapTask, storeKey));
                if (isActivityVisible) {
                    created.start();
                }
                return created;
            }
            return manager;
        }
        // Unwraps only when the base context reports a non-null application context. Example: a
        // ContextWrapper around an activity recurses into the activity branch.
        if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
            return get(((ContextWrapper) context).getBaseContext());
        }
        // Same lazy application-wide manager as the first branch.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    ApplicationLifecycle applicationLifecycle = new ApplicationLifecycle(13);
                    EmptyTreeNode emptyTreeNode = new EmptyTreeNode(21);
                    Context applicationContext = context.getApplicationContext();
                    this.requestManager = new RequestManager(glide, applicationLifecycle, emptyTreeNode, applicationContext);
                }
            }
        }
        return this.requestManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Messages are never consumed.
        return false;
    }
}
