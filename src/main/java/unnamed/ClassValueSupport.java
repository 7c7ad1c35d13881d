/*
 * Checks once, during class initialization, whether java.lang.ClassValue can be loaded, setting
 * classValueFlags to 1 when Class.forName succeeds and to 0 when it throws anything.
 */
package unnamed;

/**
 * A detector for the ability to use `ClassValue`.
 */
public abstract class ClassValueSupport {
  public static final int classValueFlags;

  static {
    Object maybeClass;
    try {
      maybeClass = Class.forName("java.lang.ClassValue");
    } catch (Throwable th) {
      maybeClass = new ClassValueFailure(th);
    }
    if (!(maybeClass instanceof ClassValueFailure)) {
      Class<?> classValueClass = (Class) maybeClass;
      maybeClass = true;
    }
    classValueFlags = (maybeClass instanceof ClassValueFailure ? false : (Boolean) maybeClass) ? 1 : 0;
  }
}
