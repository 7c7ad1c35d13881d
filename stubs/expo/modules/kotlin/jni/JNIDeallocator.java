// Stand-in for Expo's JNIDeallocator: tracks objects that hold JS-side resources and releases them.
package expo.modules.kotlin.jni;

import java.util.ArrayList;
import java.util.List;

public class JNIDeallocator {
    private final List<Object> tracked = new ArrayList<>();

    public synchronized void addReference(Object object) {
        tracked.add(object);
    }

    public synchronized void deallocate() {
        // This only forgets the objects; none of them is asked to free anything.
        tracked.clear();
    }
}
