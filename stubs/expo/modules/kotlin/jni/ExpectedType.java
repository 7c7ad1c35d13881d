// Stand-in for Expo's ExpectedType: the JS type an argument converter accepts.
package expo.modules.kotlin.jni;

public class ExpectedType {
    public final String name;

    public ExpectedType(String name) {
        this.name = name;
    }
}
