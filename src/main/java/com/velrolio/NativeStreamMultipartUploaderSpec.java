/*
 * Declares the upload contract JavaScript reaches as StreamMultipartUploader. An upload starts
 * from file and parameter arrays plus a header map, settles through a Promise, and can be
 * cancelled by URL. Subclasses implement each method.
 */
package com.velrolio;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeStreamMultipartUploaderSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "StreamMultipartUploader";

  public NativeStreamMultipartUploaderSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * uploadId is a boxed Double, so it may arrive as null. The Promise settles the whole upload
   * instead of a return value.
   */
  @ReactMethod
  public abstract void uploadMultipart(String uri, String method, String uploadUrl, ReadableArray files, ReadableArray parameters, ReadableMap headers, Double uploadId, Promise promise);
  @ReactMethod
  public abstract void cancelUpload(String cancelUrl, Promise promise);
  @ReactMethod
  public abstract void addListener(String eventName);
  @ReactMethod
  public abstract void removeListeners(double count);
}
