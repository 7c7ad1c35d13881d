package unnamed;

/** A cache editor; f() commits what was written. */
public interface vq1 {
    void f();
}
