/*
 * Reports either the loaded metadata or the throwable that stopped loading.
 */
package unnamed;

/** Outcome of loading the emoji metadata. */
public interface LoaderCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
