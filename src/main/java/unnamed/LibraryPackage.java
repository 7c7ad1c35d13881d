/*
 * React Native package that returns, by kind, a list holding exactly one native module built on
 * the React application context. Kinds 0 to 4 each map to a different module. Any other kind
 * yields an empty list, so an unknown kind registers nothing instead of failing. Every call
 * constructs new module objects, so calling it twice gives separate instances.
 */
package unnamed;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.velrolio.AIAgentModule;
import com.velrolio.AIDictationModule;
import com.velrolio.StreamMultipartUploaderModule;
import com.velrolio.StreamVideoThumbnailModule;
import io.getstream.rn.callingx.CallingxModule;

import java.util.Collections;
import java.util.List;

/** One of the app's own native-module packages of the host's package list; kind tells them apart. */
public final class LibraryPackage implements AppPackage, ReactPackage {
    public final int kind;

    public LibraryPackage(int kind) {
        this.kind = kind;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        switch (kind) {
            case 0:
                return Collections.singletonList(new AIAgentModule(reactContext));
            case 1:
                return Collections.singletonList(new AIDictationModule(reactContext));
            case 2:
                return Collections.singletonList(new StreamMultipartUploaderModule(reactContext));
            case 3:
                return Collections.singletonList(new StreamVideoThumbnailModule(reactContext));
            case 4:
                return Collections.singletonList(new CallingxModule(reactContext));
            default:
                return Collections.emptyList();
        }
    }
}
