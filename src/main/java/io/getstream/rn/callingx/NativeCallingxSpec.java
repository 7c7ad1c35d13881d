/*
 * Declares the call-handling contract JavaScript reaches as Callingx. Subclasses implement call
 * registration, display, answering and ending, audio routing and background tasks. The two final
 * emit methods push events back to JavaScript through the inherited mEventEmitterCallback.
 * Synchronous methods return state directly, Promise-taking ones settle asynchronously, and the
 * fulfill methods report an outcome without returning anything.
 */
package io.getstream.rn.callingx;

import com.facebook.react.bridge.CxxCallbackImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeCallingxSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "Callingx";

  public NativeCallingxSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Blocking call: the JavaScript caller receives the array as its return value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableArray getInitialEvents();
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableArray getInitialVoipEvents();
  /**
   * Fire-and-forget: lvl and msg arrive as strings, and nothing is returned to JavaScript.
   */
  @ReactMethod
  public abstract void log(String lvl, String msg);
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean canPostNotifications();
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isTelecomBacked();
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableArray getRegisteredCallIds();
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean hasRegisteredCall();
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract boolean isCallTracked(String callUUID);
  @ReactMethod
  public abstract void setupiOS(ReadableMap options);
  @ReactMethod
  public abstract void setupAndroid(ReadableMap options);
  @ReactMethod
  public abstract void setShouldRejectCallWhenBusy(boolean value);
  @ReactMethod
  public abstract void stopService(Promise promise);
  @ReactMethod
  public abstract void updateDisplay(String callUUID, String displayName, String imageURL, ReadableMap options, Promise promise);
  @ReactMethod
  public abstract void registerVoipToken();
  @ReactMethod
  public abstract void displayIncomingCall(String callUUID, String displayName, String imageURL, boolean hasVideo, ReadableMap options, Promise promise);
  @ReactMethod
  public abstract void startCall(String callUUID, String displayName, String phoneNumber, boolean hasVideo, ReadableMap options, Promise promise);
  @ReactMethod
  public abstract void endCall(String callUUID, Promise promise);
  /**
   * reason is a double because JavaScript numbers cross the bridge as doubles, and the
   * implementation decides how to interpret it.
   */
  @ReactMethod
  public abstract void endCallWithReason(String callUUID, double reason, Promise promise);
  @ReactMethod
  public abstract void setOnHoldCall(String callUUID, boolean onHold, Promise promise);
  @ReactMethod
  public abstract void setMutedCall(String callUUID, boolean muted, Promise promise);
  @ReactMethod
  public abstract void setCurrentCallActive(String callUUID, Promise promise);
  @ReactMethod
  public abstract void answerIncomingCall(String callUUID, Promise promise);
  /**
   * No Promise here: these methods report success for a pending answer or end action identified by
   * callUUID, and return nothing to JavaScript.
   */
  @ReactMethod
  public abstract void fulfillAnswerCallAction(String callUUID, boolean success);
  @ReactMethod
  public abstract void fulfillEndCallAction(String callUUID, boolean success);
  /**
   * timeout is a JavaScript number, hence a double. The task is stopped later through
   * stopBackgroundTask with the same taskName.
   */
  @ReactMethod
  public abstract void startBackgroundTask(String taskName, double timeout, Promise promise);
  @ReactMethod
  public abstract void stopBackgroundTask(String taskName, Promise promise);
  @ReactMethod
  public abstract void requestAudioEndpointChange(String callUUID, String endpoint, Promise promise);
  @ReactMethod
  public abstract void setDefaultAudioDeviceEndpointType(String endpoint);
  @ReactMethod
  public abstract void getAvailableAudioEndpoints(String callUUID, Promise promise);

  /**
   * Reads the inherited emitter callback once into a local, so the null check and the call use the
   * same reference. When no callback is set, the event is silently dropped.
   */
  public final void emitOnNewEvent(ReadableMap value) {
    CxxCallbackImpl eventEmitterCallback = this.mEventEmitterCallback;
    if (eventEmitterCallback != null) {
      eventEmitterCallback.invoke("onNewEvent", value);
    }
  }

  /**
   * Same pattern as emitOnNewEvent, but tagged onNewVoipEvent so JavaScript can subscribe to these
   * events separately.
   */
  public final void emitOnNewVoipEvent(ReadableMap value) {
    CxxCallbackImpl eventEmitterCallback = this.mEventEmitterCallback;
    if (eventEmitterCallback != null) {
      eventEmitterCallback.invoke("onNewVoipEvent", value);
    }
  }
}
