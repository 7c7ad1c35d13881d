/*
 * Declares the dictation contract JavaScript reaches as AIDictation. Recording starts from an
 * options map and ends through stop or cancel, while the listener methods track event
 * subscriptions. Subclasses implement every method.
 */
package com.velrolio;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAIDictationSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "AIDictation";

  public NativeAIDictationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void start(ReadableMap options);

  @ReactMethod
  public abstract void stop();

  @ReactMethod
  public abstract void cancel();

  /**
   * Blocking call, so JavaScript gets the boolean as a direct return value rather than through a
   * callback or promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isRecording();

  @ReactMethod
  public abstract void addListener(String eventName);

  @ReactMethod
  public abstract void removeListeners(double count);
}
