/*
 * Holds a priority, a label and public lists that callers fill directly. At construction it also
 * builds one package object per provider returned by PackageProviders.all().
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentRegistry {
    public int priority;

    public String label;
    /**
     * Capacities such as 0 or 1 only size the backing arrays. Every list starts empty and grows as
     * needed.
     */
    public final ArrayList listeners = new ArrayList(0);
    public final ArrayList pending = new ArrayList(1);
    public final ArrayList events = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList modules = new ArrayList(0);
    public final ArrayList handlers = new ArrayList(1);
    public final ArrayList tasks = new ArrayList(0);
    public final ArrayList observers = new ArrayList(0);
    public final ArrayList queue = new ArrayList(0);
    public final ArrayList buffers = new ArrayList(0);
    public final ArrayList mappings = new ArrayList(0);
    public final ArrayList entries = new ArrayList(0);
    public final ArrayList filters = new ArrayList(0);
    public final ArrayList packages;

    public ComponentRegistry() {
        // getClass on a null reference throws NullPointerException, so a null Companion fails
        // construction here.
        PackageProvider.Companion.getClass();
        Iterable<PackageProvider> iterable = PackageProviders.all();
        // The list is presized with CollectionSizes.sizeOrDefault(iterable) before any package is
        // added.
        ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
        // One package instance per registered provider.
        for (PackageProvider item : iterable) {
            ((DefaultPackageProvider) item).getClass();
            // Each provider must be a DefaultPackageProvider or the cast throws
            // ClassCastException. The ProvidedPackage is built without reading the provider.
            list.add(new ProvidedPackage());
        }
        this.packages = list;
    }
}
