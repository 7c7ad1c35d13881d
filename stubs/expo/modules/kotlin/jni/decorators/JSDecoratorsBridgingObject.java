// Stand-in for Expo's JSDecoratorsBridgingObject: collects the functions a module exports to JS.
package expo.modules.kotlin.jni.decorators;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JNIDeallocator;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSDecoratorsBridgingObject {
    /** Exported async functions by name: their call handler. */
    public final Map<String, Object> asyncFunctions = new LinkedHashMap<>();
    /** Argument types of each exported function. */
    public final Map<String, ExpectedType[]> argumentTypes = new LinkedHashMap<>();

    public JSDecoratorsBridgingObject(JNIDeallocator deallocator) {
        deallocator.addReference(this);
    }

    public void registerAsyncFunction(String name, boolean takesOwner, boolean enumerable,
            ExpectedType[] expectedArgTypes, Object body) {
        // takesOwner and enumerable are ignored here, unlike the real bridge, which passes them on
        // to native code.
        asyncFunctions.put(name, body);
        argumentTypes.put(name, expectedArgTypes);
    }
}
