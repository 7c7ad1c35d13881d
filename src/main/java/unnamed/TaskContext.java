/*
 * Lets any CoroutineContext be used where a TaskContext is required. of returns an existing
 * TaskContext unchanged and wraps anything else in Wrapped, which forwards every context operation
 * to its base.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** The context a dispatcher receives; the same thing as ExecutionContext. */
public interface TaskContext extends ExecutionContext {

    static TaskContext of(CoroutineContext context) {
        // Avoids wrapping a context twice; a plain context gets a new wrapper on each call, and
        // Wrapped keeps identity equals, so two wraps of one context are unequal.
        return context instanceof TaskContext ? (TaskContext) context : new Wrapped(context);
    }

    /** Views a plain CoroutineContext as a TaskContext. */
    final class Wrapped implements TaskContext {
        public final CoroutineContext base;

        public Wrapped(CoroutineContext base) {
            this.base = base;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return base.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return base.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return base.plus(context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return base.minusKey(key);
        }

        @Override
        public String toString() {
            return base.toString();
        }
    }
}
