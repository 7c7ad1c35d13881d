/*
 * Plain mutable holder for an id, two objects and a flag.
 */
package unnamed;

/** Snapshot of the values a listener event reports. */
public final class MessageArgs {
    public int id;
    public Object first;
    public Object second;
    public boolean flag;
}
