/*
 * Promise stub that stores either the resolved value or the rejection code and message, and counts
 * how many times it was settled. It also releases a one-shot latch, so a test thread can wait for
 * asynchronous module work with a timeout.
 */
package com.meldera.app;

import com.facebook.react.bridge.Promise;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Records how a native module settles a JavaScript promise; tests wait on it. */
public class TestPromise implements Promise {
    public volatile Object value;
    public volatile String code, message;
    public volatile int settled;
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override public void resolve(Object value) { this.value = value; settled++; latch.countDown(); }

    @Override public void reject(String code, String message, Throwable throwable) {
        this.code = code; this.message = message; settled++; latch.countDown();
    }

    /**
     * Returns false if the timeout passes before the first settlement; after that, waits return at
     * once.
     */
    public boolean await(long seconds) throws InterruptedException { return latch.await(seconds, TimeUnit.SECONDS); }
}
