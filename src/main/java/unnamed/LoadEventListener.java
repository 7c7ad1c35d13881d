/*
 * Callbacks for the life of a named load within a LoadContext: started, events, completed, error,
 * canceled and finished. shouldCancelLoad is asked per name and returns a boolean answer.
 */
package unnamed;

import java.util.Map;

public interface LoadEventListener {
    void onLoadCanceled(LoadContext context, String name, boolean flag);

    void onLoadCompleted(LoadContext context, String name);

    void onLoadError(LoadContext context, String name, Throwable error, Map map);

    void onLoadEvent(LoadContext context, String name, Map map);

    void onLoadFinished(LoadContext context);

    void onLoadStarted(LoadContext context, String name);

    boolean shouldCancelLoad(LoadContext context, String name);
}
