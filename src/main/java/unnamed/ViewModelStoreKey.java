package unnamed;

/** Identity key of an activity's store; request managers are cached under it. */
public final class ViewModelStoreKey {
}
