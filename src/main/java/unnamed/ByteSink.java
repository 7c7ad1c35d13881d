/*
 * One operation, flush, with no arguments or result.
 */
package unnamed;

/** Output that the packet reader flushes once padding is appended. */
public interface ByteSink {
    void flush();
}
