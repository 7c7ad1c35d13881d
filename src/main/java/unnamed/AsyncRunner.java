/*
 * Runs a two-argument block with a resume callback and exposes a dispatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface AsyncRunner {
    Object runBlock(Function2 block, ResumeCallback continuation);

    DispatcherHandle getDispatcher();
}
