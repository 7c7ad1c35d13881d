// Stand-in for Expo's JavaScriptTypedArray: a typed array whose JS properties are kept in a map.
package expo.modules.kotlin.jni;

import java.util.HashMap;
import java.util.Map;

public class JavaScriptTypedArray {
    private final Map<String, Object> properties = new HashMap<>();

    public JavaScriptTypedArray(int length) {
        properties.put("length", (double) length);
    }

    public JavaScriptValue getProperty(String name) {
        return new JavaScriptValue(properties.get(name));
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
