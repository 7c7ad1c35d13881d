// Stand-in for Expo's GroupViewManagerWrapper: the view manager of an Expo view that holds children.
package expo.modules.kotlin.views;

import com.facebook.react.uimanager.BaseViewManager;

import unnamed.ViewDefinitionHolder;

public class GroupViewManagerWrapper extends BaseViewManager {
    public final ViewDefinitionHolder viewWrapperDelegate;

    public GroupViewManagerWrapper(ViewDefinitionHolder viewWrapperDelegate) {
        this.viewWrapperDelegate = viewWrapperDelegate;
    }

    @Override
    public String getName() {
        return viewWrapperDelegate.definition.viewClass.getSimpleName();
    }
}
