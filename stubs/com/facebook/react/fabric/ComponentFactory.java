// Stand-in for React Native's Fabric ComponentFactory (native in the real library; holds nothing here).
package com.facebook.react.fabric;

public class ComponentFactory {
}
