// Stand-in for React Native's BaseViewManager.
package com.facebook.react.uimanager;

public abstract class BaseViewManager extends ViewManager {
}
