/*
 * Bundles many small deferred jobs behind one Runnable. The int type chooses the branch of run()
 * and the class that target is cast to, so each type must be paired with a target of the matching
 * class or run() throws ClassCastException. Most branches make one call on the target. A few hold
 * their own logic: delivering a player message, posting a timer frame callback once, finishing a
 * pending screen-capture request, resetting a bandwidth estimator after a network-type change, and
 * loading emoji font metadata. Any type outside 0–28 falls through to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.swmansion.reanimated.css.MainThreadCommandQueue;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

public final class RunnableTask implements Runnable {

    /**
     * Selects the branch of run(); it is fixed at construction.
     */
    public final int type;
    /**
     * Cast in run() to whatever class the chosen branch expects.
     */
    public final Object target;

    /**
     * The type argument is not stored; a task built this way always runs the analytics branch,
     * case 0.
     */
    public RunnableTask(PlayerHost target, int type) {
        this.type = 0;
        this.target = target;
    }

    /**
     * Runs for type 5. It fetches the emoji font, builds a Typeface and the metadata read from the
     * memory-mapped font file, and passes the result to the loader's callback. Any failure goes to
     * onFailed instead, and cleanUp runs on both of those paths.
     */
    private final void loadEmojiMetadata() {
        EmojiFontLoader metadataLoader = (EmojiFontLoader) this.target;
        synchronized (metadataLoader.lock) {
            // With no callback registered there is nobody to report to, so nothing is fetched and
            // cleanUp is not called.
            if (metadataLoader.callback == null) {
                return;
            }
        }

        Throwable throwable;
        // There are two exits. Breaking out of inSection means the outer buildTypeface trace
        // section is still open, so the code after that block ends it before the error joins the
        // failure path. Breaking out of failure goes straight to reporting.
        failure: {
            Throwable sectionError;
            inSection: {
                FontEntry fontInfo;
                Context context;
                FontEntry[] fonts;
                try {
                    fontInfo = metadataLoader.fetchFonts();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (metadataLoader.lock) {}
                    }

                    // Any status other than 0 becomes an exception, which ends up in onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        context = metadataLoader.context;
                        fonts = new FontEntry[]{fontInfo};
                        // This nested section is closed by the first endSection below on success,
                        // and a later endSection closes buildTypeface, so begin and end calls stay
                        // paired.
                        Trace.beginSection(CompatUtils.truncateSectionName("TypefaceCompat.createFromFontInfo"));
                    } catch (Throwable t) {
                        sectionError = t;
                        break inSection;
                    }
                } catch (Throwable t) {
                    throwable = t;
                    break failure;
                }

                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } catch (Throwable t) {
                    // The inner section is closed here before rethrowing; the outer one is closed
                    // once control leaves inSection.
                    try {
                        Trace.endSection();
                        throw t;
                    } catch (Throwable t2) {
                        sectionError = t2;
                        break inSection;
                    }
                }

                EmojiMetadata fixedStuff;
                try {
                    Trace.endSection();
                    Context loaderContext = metadataLoader.context;
                    MappedByteBuffer buffer = BufferUtils.mmap(fontInfo.uri, loaderContext);
                    // A failed mapping and a null typeface are reported as the same error.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }

                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        fixedStuff = new EmojiMetadata(typeface, CompatHelper.readMetadata(buffer));
                    } catch (Throwable t) {
                        Trace.endSection();
                        throw t;
                    }
                    Trace.endSection();
                } catch (Throwable t) {
                    sectionError = t;
                    break inSection;
                }

                try {
                    Trace.endSection();
                    // The callback is read under the same lock as the early check. If onLoaded
                    // throws, that error is also passed to onFailed.
                    synchronized (metadataLoader.lock) {
                        LoaderCallback callback = metadataLoader.callback;
                        if (callback != null) {
                            callback.onLoaded(fixedStuff);
                        }
                    }
                    metadataLoader.cleanUp();
                    return;
                } catch (Throwable t) {
                    throwable = t;
                    break failure;
                }
            }

            try {
                Trace.endSection();
                throw sectionError;
            } catch (Throwable t) {
                throwable = t;
            }
        }

        // Failure path: the callback, if still registered, receives the error, then cleanUp runs
        // just as on success.
        synchronized (metadataLoader.lock) {
            LoaderCallback callback = metadataLoader.callback;
            if (callback != null) {
                callback.onFailed(throwable);
            }
        }
        metadataLoader.cleanUp();
    }

    @Override
    public final void run() {
        int type = this.type;
        // Declared outside the switch but only case 8 uses it; it stays null when getReactContext
        // throws.
        ReactContext context = null;
        switch (type) {
            case 0: {
                AnalyticsDispatcher analytics = ((PlayerHost) target).analytics;
                // Sends an event with the current event time, event id 1034 and an AnalyticsEvent
                // built with 12.
                analytics.sendEvent(analytics.currentEventTime(), 1034, new AnalyticsEvent(12));
                return;
            }
            case 1: {
                PlayerMessage message = (PlayerMessage) target;
                try {
                    if (false) {
                        throw (PlayerException) null;
                    }

                    synchronized (message) {}
                    try {
                        // The finally block marks the message processed even when handleMessage
                        // throws. A PlayerException is logged and reported instead of being
                        // propagated.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (PlayerException e) {
                    CompatUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorReporter.report(e);
                }

                return;
            }
            case 2: {
                TimerManager timerManager = (TimerManager) target;
                // Must run on the UI thread, which the assert enforces. It only flags the frame
                // callback as cancelled and does not remove it.
                UiThreadUtil.assertOnUiThread();
                timerManager.frameCallback.cancelled = true;
                return;
            }
            case 3: {
                TimerScheduler scheduler = (TimerScheduler) target;
                // The posted flag makes repeated runs post the frame callback only once until
                // something clears the flag.
                if (!scheduler.posted) {
                    scheduler.posted = true;
                    FrameScheduler frameScheduler = FrameScheduler.instance;
                    if (frameScheduler != null) {
                        frameScheduler.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, scheduler.timerManager.frameCallback);
                    } else {
                        // Without an initialised FrameScheduler the callback cannot be posted, so
                        // this fails while posted stays true.
                        Errors.fail("ReactChoreographer needs to be initialized.");
                    }
                }

                return;
            }
            case 4:
                ((DeferredTask) target).execute();
                return;
            case 5:
                this.loadEmojiMetadata();
                return;
            case 6: {
                Iterator iterator = ((ListenerRegistry) target).listeners.iterator();
                // An empty listener collection returns quietly; any element makes this throw the
                // error built from the iterator.
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpected(iterator);
                }
                return;
            }
            case 7: {
                com.oney.WebRTCModule.GetUserMediaImpl module = ((DisplayMediaRequest) target).module;
                // Runs only while a promise is pending. Whatever the outcome, it and the session are
                // cleared afterwards, so the request is settled once.
                if (module.displayMediaPromise != null) {
                    ScreenCaptureSession session = module.captureSession;
                    if (session != null && !session.disposed) {
                        ReactContext reactContext = module.reactContext;
                        Activity currentActivity = reactContext.getCurrentActivity();
                        // getRealMetrics reports the full display size, including areas under
                        // system bars, and that size is passed on as the capture width and height.
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((WindowManager) currentActivity.getApplication().getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay().getRealMetrics(metrics);
                        int width = metrics.widthPixels;
                        int height = metrics.heightPixels;
                        // The track is built from the current activity, the screen size and the
                        // stored permission data and options. A null track rejects the promise;
                        // otherwise the stream is created with a type-20 CallbackTask for the
                        // module.
                        VideoTrack track = module.createScreenTrack(new ScreenCaptureCallback(reactContext.getCurrentActivity(), width, height,
                                module.permissionData, module.options), session);
                        if (track == null) {
                            module.displayMediaPromise.reject(new RuntimeException("ScreenTrack is null."));
                        } else {
                            module.createStream(new MediaStreamTrack[]{track}, session, new CallbackTask(20, module));
                        }

                        module.displayMediaPromise = null;
                        module.captureSession = null;
                    } else {
                        module.displayMediaPromise.reject("ERR_MODULE_DISPOSED", "WebRTCModule disposed during getDisplayMedia");
                        module.displayMediaPromise = null;
                        module.captureSession = null;
                    }
                }

                return;
            }
            case 8: {
                ContextListener listener = (ContextListener) target;
                try {
                    context = listener.getReactContext();
                } catch (Throwable e) {
                    // Errors from getReactContext are swallowed, leaving context null, so no
                    // listener is removed.
                    e.getMessage();
                }

                if (context != null) {
                    ContextListenerRegistry.forContext(context).listeners.remove(listener);
                }

                return;
            }
            case 9:
                ((ViewUpdater) target).update();
                return;
            case 10:
                ((LayoutTask) target).performLayout();
                return;
            case 11:
                ((DispatchLambda) target).invoke();
                return;
            case 12:
                ((VideoFrame.I420Buffer) target).release();
                return;
            case 13:
                ((StateToggle) target).setEnabled(false);
                return;
            case 14:
                MainThreadCommandQueue.runCommands((MainThreadCommandQueue) target);
                return;
            case 15:
                ((DeferredAction) target).perform();
                return;
            case 16:
                ((PlayerController) target).updateState();
                return;
            case 17:
                synchronized (((LockHolder) target).lock) {}
                return;
            case 18:
                MessageQueueThreadImpl.Companion.startLooper((SimpleSettableFuture) target);
                return;
            case 19:
                ((ProgressController) target).updatePosition(0.0, Boolean.FALSE);
                return;
            case 20: {
                // The provider may yield null, in which case nothing is cleared.
                ProgressController controller = (ProgressController) ((ControllerHolder) target).controllerProvider.invoke();
                if (controller != null) {
                    controller.busy = false;
                }

                return;
            }
            case 21: {
                NetworkMonitor monitor = (NetworkMonitor) target;
                try {
                    // If getNetworkCapabilities throws SecurityException, the assignment never
                    // happens, so the old capabilities stay and listeners are not notified.
                    monitor.capabilities = monitor.connectivityManager.getNetworkCapabilities(monitor.network);
                    monitor.notifyChanged();
                    return;
                } catch (SecurityException e) {
                    return;
                }
            }
            case 22: {
                NetworkTypeObserver observer = (NetworkTypeObserver) target;
                // The listener is held weakly; once it has been collected this branch does
                // nothing.
                BandwidthListener wrapper = (BandwidthListener) observer.listenerRef.get();
                if (wrapper != null) {
                    int networkType = observer.networkTypeSource.getNetworkType();
                    BandwidthEstimator manager = wrapper.estimator;
                    synchronized (manager) {
                        int currentType = manager.networkType;
                        // Acts only when no type is recorded yet (0) or resets on change are
                        // enabled, and then only if the type differs or no country code is known
                        // yet. For example, a recorded 0 and a new type of 4 proceed.
                        if ((currentType == 0 || manager.resetOnNetworkTypeChange)
                                && (currentType != networkType || manager.countryCode == null)) {
                            manager.networkType = networkType;
                            // Types 0, 1 and 8 only record the new type; any other type also
                            // resets the estimate and sample state below.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (manager.countryCode == null) {
                                    Context managerContext = manager.context;
                                    String cc;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country code comes from the telephony network ISO when a
                                    // TelephonyManager and a non-empty value exist, otherwise from
                                    // the default locale. It is upper-cased and computed only
                                    // once, while it is still null.
                                    if (managerContext != null
                                            && (telephonyManager = (TelephonyManager) managerContext.getSystemService(Context.TELEPHONY_SERVICE))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        cc = Defaults.toUpperInvariant(networkCountryIso);
                                    } else {
                                        cc = Defaults.toUpperInvariant(Locale.getDefault().getCountry());
                                    }

                                    manager.countryCode = cc;
                                }

                                manager.bitrateEstimate = manager.initialEstimate(networkType);
                                long now = SystemClock.elapsedRealtime();
                                // The partial sample is reported with its elapsed time only while
                                // streams are active. For example, with streamCount 2, a start at
                                // 1000 and now at 1750, 750 ms is reported; with no streams, 0 is
                                // reported.
                                int sampleElapsedTimeMs = manager.streamCount > 0 ? (int) (now - manager.sampleStartTimeMs) : 0;
                                manager.reportBandwidth(manager.sampleBytesTransferred, sampleElapsedTimeMs, manager.bitrateEstimate);
                                manager.sampleStartTimeMs = now;
                                manager.sampleBytesTransferred = 0L;
                                manager.totalBytesTransferred = 0L;
                                manager.totalElapsedTimeMs = 0L;
                                // The percentile window is emptied and its counters zeroed, so
                                // samples from the previous network type no longer affect the
                                // estimate.
                                PercentileWindow percentile = manager.percentile;
                                ((ArrayList) percentile.samples).clear();
                                percentile.sortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }

                return;
            }
            case 23:
                ((FrameTimer) target).resume();
                return;
            case 24:
                ((ActivityToggle) target).setActive(false);
                return;
            case 25: {
                com.oney.WebRTCModule.PeerConnectionObserver observer = (com.oney.WebRTCModule.PeerConnectionObserver) target;
                WritableMap params = Arguments.createMap();
                params.putInt("pcId", observer.id);
                observer.webRTCModule.sendEvent("peerConnectionOnRenegotiationNeeded", params);
                return;
            }
            case 26:
                // Each run lowers the pending count by exactly one.
                --((PendingCounter) target).pendingCount;
                return;
            case 27:
                ((SurfaceController) target).refresh();
                return;
            case 28:
                ((PlayerView) target).invalidate();
                return;
            default:
                ((ScheduledFlag) target).scheduled = false;
                return;
        }
    }

    /**
     * The caller must pair type with a target of the class that branch of run() casts to.
     */
    public RunnableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The host argument is not stored; only the message is kept, for the delivery branch.
     */
    public RunnableTask(PlayerHost host, PlayerMessage message) {
        this.type = 1;
        this.target = message;
    }
}
