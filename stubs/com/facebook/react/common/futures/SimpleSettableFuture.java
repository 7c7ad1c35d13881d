// Stand-in for React Native's SimpleSettableFuture: a value set once and awaited by get().
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;

public final class SimpleSettableFuture<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;

    public void set(T value) {
        // A second set overwrites the result here, whereas React Native's set throws once a result
        // exists.
        result = value;
        done.countDown();
    }

    public T get() throws InterruptedException {
        done.await();
        return result;
    }
}
