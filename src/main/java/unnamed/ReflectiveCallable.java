/*
 * Single-method callback for a reflective invocation that may throw IllegalAccessException or
 * InvocationTargetException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveCallable {
    Object call() throws IllegalAccessException, InvocationTargetException;
}
