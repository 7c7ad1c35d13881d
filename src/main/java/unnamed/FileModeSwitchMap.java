/*
 * Maps each FileMode ordinal to a small switch index: APPEND 1, TRUNCATE 2, READ 3, WRITE 4, and 0
 * for any other constant. Each entry is guarded against NoSuchFieldError, so a constant missing at
 * runtime leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

import expo.modules.filesystem.FileMode;

public abstract class FileModeSwitchMap {
    public static final int[] $SwitchMap$expo$modules$filesystem$FileMode;

    static {
        int[] mapping = new int[FileMode.values().length];
        try {
            mapping[FileMode.APPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileMode.TRUNCATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileMode.READ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileMode.WRITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$filesystem$FileMode = mapping;
    }
}
