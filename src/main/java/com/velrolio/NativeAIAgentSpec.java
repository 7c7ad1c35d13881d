/*
 * Declares the JavaScript contract for the module named by NAME. Subclasses implement both
 * methods, and the bridge finds the module by the name getName returns.
 */
package com.velrolio;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.io.IOException;

public abstract class NativeAIAgentSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "AIAgent";

  public NativeAIAgentSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Blocking call: the JavaScript caller waits for the string, which comes back as a plain return
   * value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract String installId() throws IOException;
  @ReactMethod
  public abstract void openAuthSession(String url, String scheme, Promise promise);
}
