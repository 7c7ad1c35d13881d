/*
 * Runs one of many small deferred jobs, chosen by an integer kind, so a single Runnable type can
 * be posted for unrelated work. The constructor stores kind, target and argument, and run casts
 * target and argument to the types its branch expects, so a wrong pairing fails with
 * ClassCastException. Branches cover peer connection signaling events, player surface, color and
 * stats updates, React context creation and event emission, status bar style, future chaining,
 * recording shutdown and wake-lock release. Kind 9 and kind 26 delegate to private helpers, and
 * kind 25 starts a thread that runs a new kind 26 task.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.facebook.react.runtime.ReactHostImpl;
import com.oney.WebRTCModule.WebRTCModule;
import com.streamvideo.reactnative.StreamVideoAppLifecycleModule;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.PeerConnection;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * Second operand of the chosen branch, cast to that branch's type, such as a flag, frame,
     * callback or state value.
     */
    public final Object argument;

    /**
     * Object the chosen branch acts on. Its required type depends on kind, and a mismatch shows up
     * only when run casts it.
     */
    public final Object target;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Emits the event through the chosen React context, or appends it to emitter.pendingEvents.
     * Every path that does not finish a successful emit ends by queueing the event.
     */
    private final void emitEventOrQueue() {
        final ReactEventEmitter emitter = (ReactEventEmitter) this.target;
        final EmitterEvent event = (EmitterEvent) this.argument;
        synchronized (emitter.listeners) {
            // With no listener registered for this name, the event is queued at once without
            // looking for a context.
            if (!emitter.listeners.containsKey(event.name)) {
                emitter.pendingEvents.add(event);
                return;
            }
        }
        // Leaving this block without emitting queues the event.
        deliver:
        {
            ReactContext storedContext;
            synchronized (emitter.listeners) {
                if (!emitter.attached) {
                    break deliver;
                }
                // The primary reference is used first, and the secondary one is read only when
                // primary is empty.
                storedContext = emitter.primaryContextRef.get();
                if (storedContext == null) {
                    storedContext = emitter.secondaryContextRef.get();
                }
            }
            // Validation runs outside the lock, so attached is checked again afterwards because it
            // may have changed while the lock was free.
            ReactContext validContext = ReactContexts.validContext(storedContext);
            ReactContext reactContext;
            synchronized (emitter.listeners) {
                if (!emitter.attached) {
                    break deliver;
                }
                // updateContext runs before the three references are read, so the choice below
                // sees any change it makes.
                emitter.updateContext(validContext);
                ReactContext primary = emitter.primaryContextRef.get();
                ReactContext secondary = emitter.secondaryContextRef.get();
                ReactContext last = emitter.lastContextRef.get();
                // A secondary context always wins. Otherwise a non-null validated context is used,
                // unless it differs from a non-null primary and either equals last or
                // preferCurrent is set, in which case primary is used. With no validated context,
                // primary is used. Example: primary A, secondary null, validated B and last B
                // gives A.
                if (secondary != null) {
                    reactContext = secondary;
                } else if (validContext != null) {
                    if (primary == null || primary == validContext) {
                        if (primary == validContext) {
                            // When the validated context is primary itself, the previous context
                            // is cleared and preferCurrent is reset.
                            emitter.clearPrevious();
                            emitter.preferCurrent = false;
                        }
                    } else if ((last != null && last == validContext) || emitter.preferCurrent) {
                        validContext = primary;
                    }
                    reactContext = validContext;
                } else {
                    reactContext = primary;
                }
            }
            // A null context, or one without an active instance, skips emission and the event
            // falls through to the queue below.
            if (reactContext != null && reactContext.hasActiveReactInstance()) {
                try {
                    // The emitted name is the event name with "rnfb_" prepended, so an event named
                    // x is sent as "rnfb_x".
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("rnfb_" + event.name, event.body);
                    return;
                } catch (Exception e) {
                    // A failed emit is logged and falls through to queueing instead of
                    // propagating.
                    Log.wtf("RNFB_EMITTER", "Error sending Event " + event.name, e);
                }
            }
        }
        // Reached when the emitter is detached, when no usable context exists, or when emit threw.
        synchronized (emitter.listeners) {
            emitter.pendingEvents.add(event);
        }
    }

    /**
     * Runs on the thread started by kind 25, with the same holder and flag.
     */
    private final void releaseWakeLock() {
        final WakeLockHolder holder = (WakeLockHolder) this.target;
        final AtomicBoolean trackEnabledFlag = (AtomicBoolean) this.argument;
        // The flag is checked and the lock released while holding the holder's monitor, so a
        // release happens only if the flag is still set at that moment. A null wakeLock is
        // skipped.
        synchronized (holder) {
            if (trackEnabledFlag.get()) {
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.wakeLock;
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.oney.WebRTCModule.PeerConnectionObserver observer = (com.oney.WebRTCModule.PeerConnectionObserver) this.target;
                PeerConnection.SignalingState signalingState = (PeerConnection.SignalingState) this.argument;
                WritableMap signalingStateChange = Arguments.createMap();
                signalingStateChange.putInt("pcId", observer.id);
                String stateName;
                // Maps each signaling state to a lowercase hyphenated name for the event, so
                // HAVE_LOCAL_OFFER becomes "have-local-offer".
                switch (signalingState) {
                    case STABLE:
                        stateName = "stable";
                        break;
                    case HAVE_LOCAL_OFFER:
                        stateName = "have-local-offer";
                        break;
                    case HAVE_LOCAL_PRANSWER:
                        stateName = "have-local-pranswer";
                        break;
                    case HAVE_REMOTE_OFFER:
                        stateName = "have-remote-offer";
                        break;
                    case HAVE_REMOTE_PRANSWER:
                        stateName = "have-remote-pranswer";
                        break;
                    case CLOSED:
                        stateName = "closed";
                        break;
                    default:
                        // Any state not listed puts a null signalingState into the map.
                        stateName = null;
                        break;
                }
                signalingStateChange.putString("signalingState", stateName);
                // The map also carries pcId from the observer, so each event names its peer
                // connection.
                observer.webRTCModule.sendEvent("peerConnectionSignalingStateChanged", signalingStateChange);
                return;
            case 1:
                PlayerView.setArtwork((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 2:
                ((MediaCommandTarget) this.target).apply((MediaCommand) this.argument);
                return;
            case 3:
                PseudoSelectorManager.applyState((View) this.target, (SelectorState) this.argument);
                return;
            case 4:
                GestureHandler gestureHandler = (GestureHandler) this.target;
                GestureMotionEvent motionEvent = (GestureMotionEvent) this.argument;
                // State is updated before dispatch, so code run by dispatchGesture already sees
                // the long press as triggered with nothing pending.
                gestureHandler.pendingLongPress = null;
                gestureHandler.longPressTriggered = true;
                gestureHandler.dispatchGesture(GestureType.LongPress, motionEvent);
                return;
            case 5:
                CaptureController captureController = (CaptureController) this.target;
                CaptureBundle[] result = (CaptureBundle[]) this.argument;
                // Hands off the capturer, helper and sink only when a handoff is pending and all
                // three are set. Otherwise result is left untouched.
                if (captureController.pendingHandoff && captureController.capturer != null && captureController.surfaceTextureHelper != null && captureController.frameSink != null) {
                    CaptureSource capturer = captureController.capturer;
                    SurfaceTextureHelper surfaceTextureHelper = captureController.surfaceTextureHelper;
                    FrameSink frameSink = captureController.frameSink;
                    // run cannot return a value, so the caller reads the bundle from result[0]
                    // after this runs.
                    result[0] = new CaptureBundle(28, capturer, surfaceTextureHelper, frameSink, false);
                    // Clearing capturer and helper and resetting the pending flag makes the
                    // handoff happen once. frameSink stays set on the controller.
                    captureController.capturer = null;
                    captureController.surfaceTextureHelper = null;
                    captureController.pendingHandoff = false;
                    return;
                }
                return;
            case 6:
                ReactHostImpl reactHostImpl = (ReactHostImpl) this.target;
                AsyncResult taskResult = (AsyncResult) this.argument;
                // Only a result that carries an error is passed to handleHostException. A result with
                // no error raises an illegal-state failure.
                Exception error = taskResult.getError();
                if (error != null) {
                    reactHostImpl.handleHostException(error);
                    return;
                } else {
                    Failures.illegalState("Required value was null.");
                    return;
                }
            case 7:
                ContextInitializer initializer = (ContextInitializer) this.target;
                ExecutorConfig executorConfig = (ExecutorConfig) this.argument;
                ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
                Object lock = initializer.initLock;
                synchronized (lock) {
                    // Blocks until initPending is false. wait releases initLock, so whatever
                    // clears the flag must notify on that same lock to wake this loop. An
                    // interrupt does not end the wait, and the loop simply checks again.
                    while (initializer.initPending) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // creating is set after the wait and outside the lock.
                initializer.creating = true;
                try {
                    // Raises this thread to display priority before the executor is created.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
                    ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
                    ((JavaScriptExecutorFactory) executorConfig.executorFactory).create();
                    // This throw follows create on every pass, so control always continues in the
                    // catch block below.
                    throw new UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
                } catch (Exception e2) {
                    // The in-progress state is cleared before reporting, so creating is false and
                    // no pending context remains when the handler runs.
                    initializer.creating = false;
                    initializer.pendingContext = null;
                    ExceptionDispatcher dispatcher = initializer.exceptionDispatcher;
                    dispatcher.getClass();
                    // The failure goes to the dispatcher's handler instead of escaping run.
                    dispatcher.handler.handleException(e2);
                    return;
                }
            case 8:
                ReactJSScheduler.runWork((Runnable) this.target, (ReactJSScheduler) this.argument);
                return;
            case 9:
                emitEventOrQueue();
                return;
            case 10:
                ((TypefaceTarget) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 11:
                TextureSurfaceOwner textureOwner = (TextureSurfaceOwner) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldTexture = textureOwner.surfaceTexture;
                Surface oldSurface = textureOwner.surface;
                // The new Surface is built and stored before anything is released.
                Surface newSurface = new Surface(surfaceTexture);
                textureOwner.surfaceTexture = surfaceTexture;
                textureOwner.surface = newSurface;
                // Each listener's player is moved to the new surface before the old texture and
                // surface are released, so none is left pointing at a released one.
                for (PlayerComponentListener componentListener : textureOwner.listeners) {
                    componentListener.player.setOutputSurface(newSurface);
                }
                // The old objects are null on the first swap and are skipped then.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 12:
                StatusBarController statusBar = (StatusBarController) this.target;
                String value = (String) this.argument;
                WindowInsetsHolder insetsHolder = statusBar.getInsetsHolder();
                if (insetsHolder != null) {
                    // Only "dark-content" turns light status bars on. Any other string, including
                    // "light-content", turns them off, and nothing happens without an insets
                    // holder.
                    boolean darkIcons = value.equals("dark-content");
                    insetsHolder.controller.setLightStatusBars(darkIcons);
                    return;
                }
                return;
            case 13:
                StatusBarModule.setStyle((Activity) this.target, (String) this.argument);
                return;
            case 14:
                StreamVideoAppLifecycleModule.onAppStateChanged((AppLifecycleObserver) this.target, (AppStateEvent) this.argument);
                return;
            case 15:
                Callable callable = (Callable) this.target;
                TaskCompletion completion = (TaskCompletion) this.argument;
                // Wraps completion so that a finished result is passed on to it.
                CompletionListener listener = new CompletionListener(completion, 0);
                try {
                    // A null return throws NullPointerException at the lock access below and is
                    // reported through setException.
                    AsyncResult pendingResult = (AsyncResult) callable.call();
                    // The completion check and the registration share one hold of
                    // pendingResult.lock, so code that marks completion under that lock cannot run
                    // between them. The inner block re-enters the same lock.
                    synchronized (pendingResult.lock) {
                        boolean isComplete = true;
                        synchronized (pendingResult.lock) {
                            if (!pendingResult.complete) {
                                isComplete = false;
                            }
                        }
                        // An already complete result runs the listener now, on this thread.
                        // Otherwise the listener is appended to continuations.
                        if (isComplete) {
                            listener.onComplete(pendingResult);
                        } else {
                            pendingResult.continuations.add(listener);
                        }
                    }
                    return;
                } catch (CancellationException cancelled) {
                    completion.setCancelled();
                    return;
                } catch (Exception e3) {
                    completion.setException(e3);
                    return;
                }
            case 16:
                TracksRecorder recorder = (TracksRecorder) this.target;
                NoArgFunction onStopped = (NoArgFunction) this.argument;
                // With no muxer, only onStopped runs. reportError and reset are not called.
                if (recorder.muxer == null) {
                    onStopped.invoke();
                    return;
                }
                // Fields are copied to locals first, and later steps use these captured values.
                VideoTrackWriter videoEncoder = recorder.videoTrack;
                AudioTrackWriter audioEncoder = recorder.audioTrack;
                MediaMuxer mediaMuxer = recorder.muxer;
                File file = recorder.outputFile;
                // The encoders are flushed and the muxer stopped only when the recorder is started
                // and a muxer exists. Otherwise the discard path below runs.
                if (recorder.started && mediaMuxer != null) {
                    // Queue end-of-stream on each encoder, retrying up to 50 times, then drain it.
                    if (videoEncoder != null) {
                        MediaCodec videoCodec = videoEncoder.encoder;
                        if (videoCodec != null) {
                            try {
                                // Each attempt waits up to 10 000 microseconds for an input
                                // buffer. Fifty failed attempts take about half a second plus
                                // drain time, and then the final drain is skipped.
                                int attempt = 0;
                                while (true) {
                                    if (attempt >= 50) {
                                        Log.w("TracksRecorder.Video", "could not queue EOS — skipping EOS drain to avoid hang");
                                        break;
                                    }
                                    int inputIndex;
                                    try {
                                        inputIndex = videoCodec.dequeueInputBuffer(10000L);
                                    } catch (Throwable dequeueError) {
                                        Log.w("TracksRecorder.Video", "dequeueInputBuffer during EOS threw", dequeueError);
                                        break;
                                    }
                                    if (inputIndex >= 0) {
                                        // An empty buffer with the end-of-stream flag ends the
                                        // stream. The final drain with true then
                                        // writes the remaining output.
                                        videoCodec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        // The encoder field is read again, and the final drain is
                                        // skipped if it is now null.
                                        MediaCodec currentEncoder = videoEncoder.encoder;
                                        if (currentEncoder != null) {
                                            videoEncoder.drainEncoder(currentEncoder, mediaMuxer, true);
                                        }
                                        break;
                                    }
                                    // While no input buffer is free, output is drained without
                                    // end-of-stream so the codec keeps moving. A drain failure is
                                    // logged and the loop retries.
                                    try {
                                        videoEncoder.drainEncoder(videoCodec, mediaMuxer, false);
                                    } catch (Throwable drainError) {
                                        Log.w("TracksRecorder.Video", "drainEncoder during EOS retry threw", drainError);
                                    }
                                    attempt++;
                                }
                            } catch (Throwable videoError) {
                                // Errors from queueing end-of-stream or from the final drain land
                                // here, so audio is still flushed after a video failure.
                                Log.e("TracksRecorder", "stopRecording: video drain failed", videoError);
                            }
                        }
                    }
                    // Audio follows the same end-of-stream procedure as video, with its own limit
                    // of 50 attempts.
                    if (audioEncoder != null) {
                        try {
                            MediaCodec audioCodec = audioEncoder.encoder;
                            if (audioCodec != null) {
                                int attempt = 0;
                                while (true) {
                                    if (attempt >= 50) {
                                        Log.w("TracksRecorder.Audio", "could not queue EOS — skipping EOS drain to avoid hang");
                                        break;
                                    }
                                    int inputIndex;
                                    try {
                                        inputIndex = audioCodec.dequeueInputBuffer(10000L);
                                    } catch (Throwable dequeueError) {
                                        Log.w("TracksRecorder.Audio", "dequeueInputBuffer during EOS threw", dequeueError);
                                        break;
                                    }
                                    if (inputIndex >= 0) {
                                        audioCodec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        MediaCodec currentEncoder = audioEncoder.encoder;
                                        if (currentEncoder != null) {
                                            audioEncoder.drainEncoder(currentEncoder, mediaMuxer, true);
                                        }
                                        break;
                                    }
                                    try {
                                        audioEncoder.drainEncoder(audioCodec, mediaMuxer, false);
                                    } catch (Throwable drainError) {
                                        Log.w("TracksRecorder.Audio", "drainEncoder during EOS retry threw", drainError);
                                    }
                                    attempt++;
                                }
                            }
                        } catch (Throwable audioError) {
                            // The error is only logged, and shutdown continues with stopping the
                            // encoders and muxer.
                            Log.e("TracksRecorder", "stopRecording: audio drain failed", audioError);
                        }
                    }
                    // Encoders are stopped before the muxer stops, and are released only after the
                    // muxer is released.
                    if (videoEncoder != null) {
                        videoEncoder.stop();
                    }
                    if (audioEncoder != null) {
                        audioEncoder.stop();
                    }
                    try {
                        mediaMuxer.stop();
                    } catch (Throwable stopError) {
                        // A muxer that fails to stop leaves an unusable file. It is deleted, and
                        // reportError gets null instead of the path.
                        Log.e("TracksRecorder", "muxer.stop() threw — likely no usable samples", stopError);
                        if (file != null) {
                            file.delete();
                        }
                        file = null;
                    }
                    // Release is tried even when stop failed, and its own failure is only logged.
                    try {
                        mediaMuxer.release();
                    } catch (Throwable releaseError) {
                        Log.w("TracksRecorder", "muxer.release() threw", releaseError);
                    }
                    if (videoEncoder != null) {
                        videoEncoder.release();
                    }
                    if (audioEncoder != null) {
                        audioEncoder.release();
                    }
                    // Logs the output path, or a placeholder when stop failed and the file was
                    // deleted.
                    StringBuilder sb = new StringBuilder("recording finalised → ");
                    sb.append(file != null ? file.getAbsolutePath() : "(no file produced)");
                    Log.i("TracksRecorder", sb.toString());
                    // file is the finished recording or null, and the second argument is null on
                    // this path.
                    recorder.reportError(file, null);
                    // reset and then onStopped run last, after every resource has been released.
                    recorder.reset();
                    onStopped.invoke();
                    return;
                }
                // The muxer never started, so nothing was written. Every resource is released, the
                // file is deleted, and reportError gets null.
                Log.w("TracksRecorder", "stopRecording: muxer never started — discarding empty recording");
                if (videoEncoder != null) {
                    videoEncoder.release();
                }
                if (audioEncoder != null) {
                    audioEncoder.release();
                }
                if (videoEncoder != null) {
                    videoEncoder.stop();
                }
                if (audioEncoder != null) {
                    audioEncoder.stop();
                }
                // Release errors are ignored here because the recording is discarded in any case.
                if (mediaMuxer != null) {
                    try {
                        mediaMuxer.release();
                    } catch (Throwable ignored) {
                    }
                }
                if (file != null) {
                    file.delete();
                }
                recorder.reportError(null, null);
                recorder.reset();
                onStopped.invoke();
                return;
            case 17:
                SettableFutureBase chained = (TransformFuture) this.target;
                Future future = (SourceFuture) this.argument;
                // Passes cancellation on. When the chained future holds the cancelled state, the
                // source future is cancelled with mayInterruptIfRunning false, so a running source
                // is not interrupted. Any other state leaves the source alone.
                if (chained.value instanceof CancelledState) {
                    future.cancel(false);
                    return;
                }
                return;
            case 18:
                VideoFileRenderer.renderFrame((VideoFileRenderer) this.target, (VideoFrame) this.argument);
                return;
            case 19:
                VideoFileRenderer.releaseAndCountDown((VideoFileRenderer) this.target, (CountDownLatch) this.argument);
                return;
            case 20:
                VideoTrackWriter frameEncoder = (VideoTrackWriter) this.target;
                VideoFrame videoFrame = (VideoFrame) this.argument;
                // The frame is released in finally, so it is freed whether encodeFrame returns or
                // throws.
                try {
                    frameEncoder.encodeFrame(videoFrame);
                    return;
                } finally {
                    videoFrame.release();
                }
            case 21:
                PlayerCallbackBridge bridge = (PlayerCallbackBridge) this.target;
                PlayerErrorInfo errorInfo = (PlayerErrorInfo) this.argument;
                PlayerComponentListener componentListener = bridge.componentListener;
                ErrorDispatch.dispatch(componentListener.player.errorHandler, errorInfo);
                return;
            case 22:
                PlayerCallbackBridge colorBridge = (PlayerCallbackBridge) this.target;
                VideoColorDetails videoTrackColorInfo = (VideoColorDetails) this.argument;
                PlayerComponentListener colorListener = colorBridge.componentListener;
                PlayerInternals player = colorListener.player;
                // The details are stored on the player before the event is queued, so a listener
                // that reads the player when handling the event sees the new value.
                player.videoColorDetails = videoTrackColorInfo;
                player.listenerSet.queueEvent(25, new ColorDetailsEvent(videoTrackColorInfo));
                return;
            case 23:
                PlayerCallbackBridge statsBridge = (PlayerCallbackBridge) this.target;
                DecoderStats decoderStats = (DecoderStats) this.argument;
                synchronized (decoderStats) {
                }
                PlayerComponentListener statsListener = statsBridge.componentListener;
                AnalyticsDispatcher analytics = statsListener.player.analytics;
                // The event time is taken for the period the analytics queue is reading.
                AnalyticsEventTime eventTime = analytics.eventTime((MediaPeriodRef) analytics.periodQueue.readingPeriod);
                analytics.sendEvent(eventTime, 1020, new StatsEvent(eventTime, decoderStats));
                return;
            case 24:
                VideoSource.deliverFrame((VideoSource) this.target, (VideoFrame) this.argument);
                return;
            case 25:
                WakeLockController controller = (WakeLockController) this.target;
                AtomicBoolean pollerEnabled = (AtomicBoolean) this.argument;
                WakeLockHolder wakeLockHolder = (WakeLockHolder) controller.holder;
                wakeLockHolder.getClass();
                // A thread is started only while the flag is set. The flag is checked again under
                // the holder's lock in kind 26, so clearing it after the thread starts still
                // prevents the release.
                if (pollerEnabled.get()) {
                    new Thread(new DispatchTask(26, wakeLockHolder, pollerEnabled), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 26:
                releaseWakeLock();
                return;
            case 27:
                WebRTCModule.E((WebRTCModule) this.target, (Callback) this.argument);
                return;
            case 28:
                WebRTCModule.A((WebRTCModule) this.target, (Promise) this.argument);
                return;
            // Every kind without its own case, not only 29, reaches this call.
            default:
                WebRTCModule.r((WebRTCModule) this.target, (ModuleRequest) this.argument);
                return;
        }
    }
}
