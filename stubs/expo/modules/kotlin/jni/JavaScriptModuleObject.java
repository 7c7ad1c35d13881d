// Stand-in for Expo's JavaScriptModuleObject: the JS object of one module, decorated with its functions.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class JavaScriptModuleObject {
    public final String name;
    public final Map<String, Object> functions = new LinkedHashMap<>();

    public JavaScriptModuleObject(JNIDeallocator deallocator, String name) {
        this.name = name;
        deallocator.addReference(this);
    }

    public void decorate(JSDecoratorsBridgingObject decorators) {
        functions.putAll(decorators.asyncFunctions);
    }
}
