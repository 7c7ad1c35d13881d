// Stand-in for React Native's MessageQueueThreadImpl: only the body of its background thread.
package com.facebook.react.bridge.queue;

import android.os.Looper;

import com.facebook.react.common.futures.SimpleSettableFuture;

public final class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Runs on the new thread: prepares its looper, hands it to the waiting future, then loops. */
        @SuppressWarnings("unchecked")
        public void startLooper(SimpleSettableFuture future) {
            Looper.prepare();
            future.set(Looper.myLooper());
            Looper.loop();
        }
    }
}
