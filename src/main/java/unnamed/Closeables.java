/*
 * Combines two roles. An instance forwards a metadata load's success or failure to the callback
 * given at construction, and static helpers cover equality, closing and lateinit errors.
 */
package unnamed;

import java.io.Closeable;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe equality and close helpers; an instance passes an emoji metadata load's outcome on to
 * its LoaderCallback.
 */
public class Closeables {
    public final LoaderCallback target;

    public Closeables(LoaderCallback target) {
        this.target = target;
    }

    public void loaded(EmojiMetadata metadata) {
        target.onLoaded(metadata);
    }

    public void fail(Throwable error) {
        target.onFailed(error);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Behaves the same as areEqual. Arrays therefore compare by reference, not element by element.
     */
    public static boolean equalsContents(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Closes quietly when an earlier error is already on its way; otherwise close errors propagate. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            // With no earlier error, a close failure propagates as the caller's main exception.
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // The earlier error stays primary and the close failure is only attached to it; even
            // an Error from close is not rethrown here.
            cause.addSuppressed(t);
        }
    }

    public static void throwUninitialized(String propertyName) {
        // Unlike Checks.throwUninitialized, this throws Kotlin's
        // UninitializedPropertyAccessException.
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
