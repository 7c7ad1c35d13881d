/*
 * Declares the contract JavaScript reaches as StreamVideoThumbnail. Its single method takes an
 * array of inputs and reports back through a Promise, and subclasses provide the work.
 */
package com.velrolio;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeStreamVideoThumbnailSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "StreamVideoThumbnail";

  public NativeStreamVideoThumbnailSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Asynchronous: the result or error reaches JavaScript only through the promise.
   */
  @ReactMethod
  public abstract void createVideoThumbnails(ReadableArray inputs, Promise promise);
}
