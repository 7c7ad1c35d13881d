/*
 * Java interface that Kotlin code can call like a zero-argument lambda returning Any?.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument function; Kotlin sees it as () -> Any?. */
public interface NoArgFunction extends Function0<Object> {
    @Override
    Object invoke();
}
