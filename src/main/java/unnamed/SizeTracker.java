/*
 * A size-limited serializer that measures each item by its own reported size. When onUpdate runs,
 * it hands its second argument back to the owner's pool.
 */
package unnamed;

public final class SizeTracker extends BaseSerializer {
    public TrackerOwner owner;

    @Override
    public final int sizeOf(Object obj) {
        SizedItem sizedItem = (SizedItem) obj;
        // A null item counts as size 1 rather than 0.
        if (sizedItem == null) {
            return 1;
        }
        return sizedItem.getSize();
    }

    @Override
    public final void onUpdate(Object obj, Object obj2) {
        ItemHolder itemHolder = (ItemHolder) obj;
        SizedItem sizedItem = (SizedItem) obj2;
        TrackerOwner owner = this.owner;
        // Nothing is released without an owner or when the item is null.
        if (owner != null && sizedItem != null) {
            owner.pool.release(sizedItem, true);
        }
    }

    public SizeTracker(long maxSize) {
        super(maxSize);
    }
}
