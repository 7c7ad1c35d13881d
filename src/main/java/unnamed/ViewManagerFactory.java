/*
 * A Function whose behavior depends on kind. Kind 0 looks up a video frame processor by name in a
 * shared registry. When the name is absent it logs an error and returns null; otherwise it calls
 * FrameProcessors.create() and also returns null. Any other kind builds a view manager for a view
 * definition: a group wrapper when the view class extends ViewGroup, otherwise a simple wrapper.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.uimanager.BaseViewManager;

import expo.modules.kotlin.views.GroupViewManagerWrapper;
import expo.modules.kotlin.views.SimpleViewManagerWrapper;

import java.util.HashMap;
import java.util.Objects;
import java.util.function.Function;

public final class ViewManagerFactory implements Function {
    public final int kind;
    public ViewManagerFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String name = (String)obj;
                HashMap videoFrameProcessors = ProcessorRegistry.processors;
                if (!videoFrameProcessors.containsKey(name)) {
                    Log.e(com.oney.WebRTCModule.GetUserMediaImpl.TAG, "no videoFrameProcessor associated with this name: " + obj);
                    return null;
                }
                Object videoFrameProcessor = videoFrameProcessors.get(name);
                // Throws if the name is registered but mapped to null.
                Objects.requireNonNull(videoFrameProcessor);
                FrameProcessors.create();
                return null;
            default:
                ViewDefinitionHolder viewDefinition = (ViewDefinitionHolder)obj;
                // A view class that extends, for example, FrameLayout is assignable to ViewGroup
                // and so becomes GROUP.
                ViewKind viewType = ViewGroup.class.isAssignableFrom(viewDefinition.definition.viewClass) ? ViewKind.GROUP : ViewKind.SIMPLE;
                int ordinal = viewType.ordinal();
                BaseViewManager baseViewManager;
                // The ordinal picks the wrapper: 0 gives a simple wrapper, 1 a group wrapper, and
                // any other value goes to Assertions.fail() and yields null.
                if (ordinal == 0) {
                    baseViewManager = new SimpleViewManagerWrapper(viewDefinition);
                }
                else if (ordinal == 1) {
                    baseViewManager = new GroupViewManagerWrapper(viewDefinition);
                }
                else {
                    Assertions.fail();
                    baseViewManager = null;
                }
                return baseViewManager;
        }
    }
}
