/*
 * Looks up setRemoveOnCancelPolicy once by reflection when the class loads and keeps the Method,
 * or null if the lookup fails.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorReflection {
    /** ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean), or null where absent. */
    public static final Method removeOnCancelMethod = find();

    private ExecutorReflection() {
    }

    private static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
