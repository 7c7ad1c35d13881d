/*
 * Receives progress, failure and success callbacks from an image result source and forwards them
 * to the ImageController under this listener's cacheKey. Progress from a source the controller no
 * longer treats as current is logged and the source closed. Otherwise, unfinished progress updates
 * the hierarchy inside a batch. A success with a result goes to handleResult with isFinal. A
 * finished source with no result is reported as a failure carrying a NullPointerException.
 */
package unnamed;

public final class ImageRequestListener extends SourceSubscriber {

   public final ImageController parent;
   public final String cacheKey;
   public final boolean isFinal;

   public ImageRequestListener(ImageController parent, String cacheKey, boolean isFinal) {
    this.parent = parent;
    this.cacheKey = cacheKey;
    this.isFinal = isFinal;
   }

    @Override
    public void onProgress(ResultSource source) {
        AbstractResultSource dataSource = (AbstractResultSource)source;
        boolean finished = dataSource.isFinished();
        float progress = dataSource.getProgress();
        String key = this.cacheKey;
        ImageController controller = this.parent;
        // A stale source is closed so it stops reporting for a request that has been replaced.
        if (!controller.isCurrentSource(key, dataSource)) {
            controller.logMessage("ignore_old_datasource @ onProgress", null);
            dataSource.close();
        } else {
            // Progress is only shown while the request is still running.
            if (!finished) {
                // Nothing is drawn when there is no hierarchy or layer 3 is absent.
                LayeredHierarchy hierarchy = controller.hierarchy;
                if (hierarchy != null) {
                    FadeLayers layers = hierarchy.layers;
                    if (layers.getLayer(3) != null) {
                        // batchDepth is raised before setProgress and endBatch runs after, so the
                        // progress change is made within one batch.
                        ++layers.batchDepth;
                        hierarchy.setProgress(progress);
                        layers.endBatch();
                        return;
                    }
                }
            }

        }
    }

    @Override
    public void onFailure(ResultSource source) {
        AbstractResultSource dataSource = (AbstractResultSource)source;
        Throwable cause = dataSource.getFailureCause();
        // Failures are always passed with true as the last argument, as is the missing-result case
        // below.
        this.parent.handleFailure(this.cacheKey, dataSource, cause, true);
    }

    @Override
    public void onSuccess(AbstractResultSource source) {
        boolean finished = source.isFinished();
        float progress = source.getProgress();
        Object result = source.getResult();
        ImageController controller = this.parent;
        // A null result from a source that is not finished is ignored, and later callbacks decide
        // the outcome.
        if (result != null) {
            controller.handleResult(this.cacheKey, source, result, progress, finished, this.isFinal, false);
        } else if (finished) {
            NullPointerException missing = new NullPointerException();
            controller.handleFailure(this.cacheKey, source, missing, true);
        }

    }
}
