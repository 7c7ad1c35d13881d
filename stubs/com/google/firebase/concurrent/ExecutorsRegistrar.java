// Stand-in for Firebase's ExecutorsRegistrar: only the members this app calls.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    /**
     * These pools are made when the class loads and use default threads; the real registrar
     * creates its executors lazily with its own thread factories.
     */
    private static final ScheduledExecutorService BG = Executors.newScheduledThreadPool(4);
    private static final ScheduledExecutorService BLOCKING = Executors.newScheduledThreadPool(8);
    private static final ScheduledExecutorService LITE = Executors.newScheduledThreadPool(2);

    public static final Supplier<ScheduledExecutorService> BG_EXECUTOR = () -> BG;
    public static final Supplier<ScheduledExecutorService> BLOCKING_EXECUTOR = () -> BLOCKING;
    public static final Supplier<ScheduledExecutorService> LITE_EXECUTOR = () -> LITE;
}
