/*
 * Immutable value pairing raw watch flags with a changed path; equality and hashing use both
 * fields, and toString shows the flags wrapped as WatchEventFlags.
 */
package unnamed;

public final class RawWatchEvent {
    public final int flags;

    public final String changedPath;

    public RawWatchEvent(int flags, String changedPath) {
        this.flags = flags;
        this.changedPath = changedPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RawWatchEvent)) {
            return false;
        }
        RawWatchEvent rawWatchEvent = (RawWatchEvent) o;
        return this.flags == rawWatchEvent.flags && Checks.equal(this.changedPath, rawWatchEvent.changedPath);
    }

    @Override
    public final int hashCode() {
        // Flags times 31 plus the path's hash, or 0 for a null path: flags 2 and no path give 62.
        int hash = Integer.hashCode(this.flags) * 31;
        String str = this.changedPath;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return TextConcat.join("RawWatchEvent(flags=", Messages.enclose(this.flags, "WatchEventFlags(rawValue=", ")"), ", changedPath=", this.changedPath, ")");
    }
}
