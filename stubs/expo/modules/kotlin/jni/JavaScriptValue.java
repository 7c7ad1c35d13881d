// Stand-in for Expo's JavaScriptValue: one JS value, kept as a plain Java object.
package expo.modules.kotlin.jni;

public class JavaScriptValue {
    private final Object value;

    public JavaScriptValue(Object value) {
        this.value = value;
    }

    public double getDouble() {
        return ((Number) value).doubleValue();
    }
}
