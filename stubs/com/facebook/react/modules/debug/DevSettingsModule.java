// Stand-in for React Native's DevSettingsModule (only used as a type).
package com.facebook.react.modules.debug;

public class DevSettingsModule {
}
