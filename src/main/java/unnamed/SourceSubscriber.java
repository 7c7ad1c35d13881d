/*
 * Abstract callback set; only onSuccess receives the concrete AbstractResultSource.
 */
package unnamed;

/** Receives a result source's progress, failure and result. */
public abstract class SourceSubscriber {
    public abstract void onProgress(ResultSource source);

    public abstract void onFailure(ResultSource source);

    public abstract void onSuccess(AbstractResultSource source);
}
