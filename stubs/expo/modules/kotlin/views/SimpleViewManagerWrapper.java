// Stand-in for Expo's SimpleViewManagerWrapper: the view manager of an Expo view without children.
package expo.modules.kotlin.views;

import com.facebook.react.uimanager.BaseViewManager;

import unnamed.ViewDefinitionHolder;

public class SimpleViewManagerWrapper extends BaseViewManager {
    public final ViewDefinitionHolder viewWrapperDelegate;

    public SimpleViewManagerWrapper(ViewDefinitionHolder viewWrapperDelegate) {
        this.viewWrapperDelegate = viewWrapperDelegate;
    }

    @Override
    public String getName() {
        return viewWrapperDelegate.definition.viewClass.getSimpleName();
    }
}
