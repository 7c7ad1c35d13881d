/*
 * Suspension frame for CoroutineOwner.resume: on resumption it stores the result, sets the sign
 * bit of labelBits, and calls resume again with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends StateMachineContinuation {

  public ResumeContinuation(CoroutineOwner owner, ContinuationHandle completion) {
    super(completion);
    this.owner = owner;
  }

  public final CoroutineOwner owner;
  public Object result;
  public SuspendLock mutex;
  public int labelBits;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    labelBits |= Integer.MIN_VALUE;
    CoroutineOwner coroutineOwner = this.owner;
    return coroutineOwner.resume(null, this);
  }
}
