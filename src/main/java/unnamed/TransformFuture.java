package unnamed;

/** A settable future; as a transform it takes the mapped result of a source (DispatchRunnable kind 24). */
public final class TransformFuture extends SettableFutureBase {
}
