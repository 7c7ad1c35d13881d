/*
 * A single Runnable carries a kind code and three untyped arguments, and run() switches on the
 * code to cast them and perform one of many unrelated deferred jobs. These jobs include releasing
 * an audio track, finishing a request, scheduling a transport event, forwarding media events,
 * deleting a messaging token, tracking request ids, sending a media custom command, reporting a
 * remote WebRTC track to JavaScript, clearing recordings and completing futures. The stored
 * argument order must match the casts of the chosen case, or the task fails with
 * ClassCastException only when it runs. Kinds 0 to 27 have their own cases, and any other value
 * falls to the default, which requests WebRTC stats.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.window.SurfaceSyncGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.dialog.DialogModule;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.oney.WebRTCModule.WebRTCModule;
import com.velrolio.StreamVideoThumbnailModule;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.webrtc.EglRenderer;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs with the three stored arguments.
    public final int kind;
    /**
     * Arguments for the selected case; their runtime types and meaning depend entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind-13 custom-command task; the host argument is not stored, only the
     * controller, action and extras.
     */
    public DispatchRunnable(ControllerHost host, MediaControllerHandle controller, String action, Bundle extras) {
        this.kind = 13;
        this.first = controller;
        this.second = action;
        this.third = extras;
    }

    /**
     * General constructor: the caller chooses the kind, and first, second and third must have the
     * types that case casts them to.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind-2 scheduling task; the errors argument is not stored, and the event goes in
     * third.
     */
    public DispatchRunnable(EventScheduler scheduler, EventContext context, Errors errors, TransportEvent event) {
        this.kind = 2;
        this.first = scheduler;
        this.second = context;
        this.third = event;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            // Flushes and releases the audio track; the finally block runs even if either call
            // throws, so the listener and the pending count are still handled.
            case 0: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                ReleaseListener listener = (ReleaseListener) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The release listener is posted only while the handler's looper thread is
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new IndexedRunnable(3, listener));
                    }
                    // The pending-release count is shared by all release tasks and is changed only
                    // under this lock; when it reaches zero, the shared executor is shut down and
                    // set to null.
                    synchronized (AudioTrackSink.releaseExecutorLock) {
                        int remaining = AudioTrackSink.pendingReleaseCount - 1;
                        AudioTrackSink.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            ExecutorService executorService = AudioTrackSink.releaseExecutor;
                            // getClass acts as a null check, so a missing executor throws here
                            // before shutdown is reached.
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
            }
            // Handles the request, then in finally notifies the listener and closes the response,
            // so the response is closed even when handle throws and the exception still
            // propagates.
            case 1: {
                RequestHandler requestHandler = (RequestHandler) this.first;
                Request request = (Request) this.second;
                Response response = (Response) this.third;
                // The listener is read before handling starts, so the listener notified is the one
                // present when the task began.
                RequestListener requestListener = requestHandler.listener;
                try {
                    requestHandler.handle(request, response);
                } finally {
                    response.getClass();
                    requestListener.onComplete(request, response);
                    response.close();
                }
                return;
            }
            // Looks up the transport backend by the name in the event context; an unknown name
            // logs a warning and the case returns, while a known backend decorates the event and
            // scheduling runs inside the synchronization guard's critical section.
            case 2: {
                EventScheduler scheduler = (EventScheduler) this.first;
                EventContext eventContext = (EventContext) this.second;
                String backendName = eventContext.backendName;
                TransportEvent event = (TransportEvent) this.third;
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The registered backend is cast to DecoratingBackend, so any other
                        // backend type throws ClassCastException, which the catch below logs.
                        TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                        scheduler.synchronizationGuard.runCriticalSection(new SchedulerTask(scheduler, eventContext, decorated, 1));
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            }
            case 3:
                DialogModule.showAlert((DialogFragmentHelper) this.first, (Bundle) this.second, (Callback) this.third);
                return;
            // Cases 4 and 5 forward an error or load data to the listener, adding the dispatcher's
            // window index and media period id.
            case 4: {
                ListenerEventDispatcher dispatcher = (ListenerEventDispatcher) this.first;
                ((MediaEventListener) this.second).onError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) this.third);
                return;
            }
            case 5: {
                ListenerEventDispatcher dispatcher = (ListenerEventDispatcher) this.first;
                ((MediaEventListener) this.second).onLoadData(dispatcher.windowIndex, dispatcher.mediaPeriodId, (MediaLoadData) this.third);
                return;
            }
            case 6:
                EglRenderer.addFrameListener((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 7:
                EglRenderer.removeRenderListener((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.RenderListener) this.third);
                return;
            // Loads emoji font metadata on the given pool; a missing font config throws into the
            // catch, which, like any other failure, reports the throwable to closeables and shuts
            // the pool down, while on success the pool stays running for the loader callback.
            case 8: {
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                Closeables closeables = (Closeables) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestConfig config = ReleaseConfig.createFontConfig(fontLoader.context);
                    if (config != null) {
                        EmojiFontLoader metadataLoader = (EmojiFontLoader) config.metadataLoader;
                        // The executor is assigned under the loader's own lock, so code reading it
                        // under that lock sees the new pool.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        metadataLoader.load(new LoaderCallbackWrapper(closeables, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    closeables.fail(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            // Handles the messaging intent and always completes the callback with null in finally,
            // so a waiter is released even when handling throws.
            case 9: {
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                RegistrationCallback registrationCallback = (RegistrationCallback) this.third;
                try {
                    firebaseMessagingService.handleIntent(intent);
                    return;
                } finally {
                    registrationCallback.setResult(null);
                }
            }
            // Deletes the messaging token by one of two routes. If the service is available and
            // its version code is at least 261200000, it chains an installation-id lookup and two
            // delete continuations on a new executor. Otherwise it sends an RPC to the default
            // sender with the extra delete=1. The stored token is removed only after the wait
            // returns, then the callback is completed with null and the token is recorded. Any
            // exception on the way goes to the callback instead.
            case 10: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                RegistrationCallback registrationCallback = (RegistrationCallback) this.second;
                TokenRequest tokenRequest = (TokenRequest) this.third;
                try {
                    GmsRpcClient rpcClient = firebaseMessaging.rpcClient;
                    boolean serviceAvailable = rpcClient.isServiceAvailable();
                    PendingTask task;
                    if (serviceAvailable && ((MessagingMetadata) rpcClient.metadata).getGmsVersionCode() >= 261200000) {
                        ExecutorService executor = ExecutorFactory.newTaskExecutor();
                        task = ((InstallationsClient) rpcClient.installations).getIdTask()
                                .thenAsync(executor, new DeleteTokenContinuation(rpcClient, executor, 0))
                                .thenAsync(executor, new DeleteTokenResultContinuation(rpcClient, 0));
                    } else {
                        CompositeHelper rpc = (CompositeHelper) rpcClient.rpc;
                        rpc.getClass();
                        Bundle extras = new Bundle();
                        extras.putString("delete", "1");
                        task = rpc.send(MessagingMetadata.getDefaultSenderId((AppInfo) rpc.source), extras, serviceAvailable)
                                .then(new InlineExecutor(0), new ResultContinuation(7, rpc));
                    }
                    // If awaiting the task throws, the local store keeps the token and control
                    // jumps to the catch.
                    TaskUtils.await(task);
                    FirebaseMessaging.store(firebaseMessaging.context).deleteToken(firebaseMessaging.tokenScope(), MessagingMetadata.getDefaultSenderId(firebaseMessaging.app));
                    registrationCallback.setResult(null);
                    firebaseMessaging.recordToken(tokenRequest.token, true);
                    return;
                } catch (Exception e) {
                    registrationCallback.setException(e);
                    return;
                }
            }
            // Takes the next id and registers the request while holding the tracker's monitor, so
            // the order of ids matches the order of registration across threads; if nextId is 4,
            // this request is registered as 5. The id is added to the list outside the lock.
            case 11: {
                RequestTracker tracker = (RequestTracker) this.first;
                PendingRequest request = (PendingRequest) this.second;
                RequestIdList idList = (RequestIdList) this.third;
                int requestId;
                synchronized (tracker) {
                    requestId = tracker.nextId.incrementAndGet();
                    tracker.register(request, requestId);
                }
                idList.ids.add(requestId);
                return;
            }
            // Runs the runnable and stores any throwable in the reference instead of propagating
            // it. The latch is counted down in finally, so a thread waiting on it is released on
            // both success and failure and can then inspect the reference.
            case 12: {
                Runnable runnable = (Runnable) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                try {
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    atomicReference.set(th);
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            }
            // Sends a custom session command only when the action matches an available custom
            // command with code 0 or the validator knows it. When disconnected, the available set
            // is empty, so only known actions pass, and the result is an immediate SessionResult
            // with code -100 instead of a real send. The result listener logs the outcome on the
            // thread that completes the result.
            case 13: {
                MediaControllerHandle controller = (MediaControllerHandle) this.first;
                String action = (String) this.second;
                Bundle extras = (Bundle) this.third;
                controller.verifyApplicationThread();
                ControllerImpl impl = controller.impl;
                Iterator iterator = (!impl.isConnected() ? CommandSet.EMPTY : impl.availableCommands).commands.iterator();
                CustomCommand match = null;
                while (iterator.hasNext()) {
                    CustomCommand command = (CustomCommand) iterator.next();
                    // Only commands with code 0 are compared by action string, and the first match
                    // ends the search.
                    if (command.code == 0 && command.action.equals(action)) {
                        match = command;
                        break;
                    }
                }
                if (match != null || CommandValidator.isKnownAction(action)) {
                    CustomCommand customCommand = new CustomCommand(action, extras);
                    controller.verifyApplicationThread();
                    ListenableResult result;
                    if (impl.isConnected()) {
                        result = impl.sendCustomCommand(customCommand);
                    } else {
                        result = FutureUtils.immediate(new SessionResult(-100));
                    }
                    ResultLogger resultLogger = new ResultLogger(action);
                    SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
                    result.addListener(new CallbackRunnable(0, result, resultLogger), executor);
                    return;
                }
                return;
            }
            // Rebuilds the analytics queue from the handler's periods. Only when the list is
            // non-empty does the first period become the playing entry and the given event the
            // reading entry. The current entry is resolved only while it is still null, and then
            // the tracker updates against the player's timeline.
            case 14: {
                PlayerHost host = (PlayerHost) this.first;
                SampleHandler sampleHandler = (SampleHandler) this.second;
                ViewEvent viewEvent = (ViewEvent) this.third;
                AnalyticsCollector collector = host.analyticsCollector;
                PeriodList periods = sampleHandler.getPeriods();
                CompositeHelper queueTracker = collector.queueTracker;
                PlayerState player = collector.player;
                // These getClass calls are null checks on the player and the queue tracker.
                player.getClass();
                queueTracker.getClass();
                queueTracker.queue = ImmutableItemList.copyOf(periods);
                if (!periods.isEmpty()) {
                    queueTracker.playing = (ViewEvent) periods.get(0);
                    viewEvent.getClass();
                    queueTracker.reading = viewEvent;
                }
                if (((ViewEvent) queueTracker.current) == null) {
                    queueTracker.current = CompositeHelper.resolveCurrent(player, (ImmutableItemList) queueTracker.queue, (ViewEvent) queueTracker.playing, (PeriodInfo) queueTracker.source);
                }
                queueTracker.update(player.getTimeline());
                return;
            }
            // A media button from the notification controller is handled directly; any other
            // controller instead gets a play command dispatched with code 1. In both cases the
            // pending event is cleared afterwards.
            case 15: {
                MediaButtonHandler buttonHandler = (MediaButtonHandler) this.first;
                AudioEventMeta audioEventMeta = (AudioEventMeta) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                SessionImpl session = buttonHandler.session;
                if (session.isMediaNotificationController(audioEventMeta)) {
                    session.handleMediaButton(keyEvent, false, false);
                } else {
                    CommandDispatcher dispatcher = session.dispatcher;
                    ControllerInfo controllerInfo = audioEventMeta.controller;
                    controllerInfo.getClass();
                    dispatcher.getClass();
                    dispatcher.dispatch(1, new PlayCommand(dispatcher, 1), controllerInfo, true);
                }
                buttonHandler.pendingEvent = null;
                return;
            }
            // Hands the session task to HandlerUtils.postOrRun on the main handler only if the
            // session is not released; the second argument is not used.
            case 16: {
                SessionImpl session = (SessionImpl) this.first;
                SessionTask sessionTask = (SessionTask) this.third;
                if (!session.isReleased()) {
                    HandlerUtils.postOrRun(session.mainHandler, sessionTask);
                    return;
                }
                return;
            }
            // Cases 17 and 18 unpack a pair of window index and event and forward load data or an
            // error to the owner's event listener.
            case 17: {
                TaskHolder taskHolder = (TaskHolder) this.first;
                Pair pair = (Pair) this.second;
                MediaLoadData loadData = (MediaLoadData) this.third;
                taskHolder.owner.eventListener.onLoadData((Integer) pair.first, (ViewEvent) pair.second, loadData);
                return;
            }
            case 18: {
                TaskHolder taskHolder = (TaskHolder) this.first;
                Pair pair = (Pair) this.second;
                Exception exception = (Exception) this.third;
                taskHolder.owner.eventListener.onError((Integer) pair.first, (ViewEvent) pair.second, exception);
                return;
            }
            // Reports a remote track added to a peer connection as a peerConnectionOnTrack event.
            // A disposed connection only logs, and a receiver with no matching transceiver returns
            // silently. A track id not yet seen gets adapters once: a video track gets a track
            // adapter and a dimension detector, and an audio track gets a sink adapter and volume
            // 1.0. The track is then remembered, so later events for it skip this setup.
            case 19: {
                com.oney.WebRTCModule.PeerConnectionObserver peerObserver = (com.oney.WebRTCModule.PeerConnectionObserver) this.first;
                RtpReceiver rtpReceiver = (RtpReceiver) this.second;
                MediaStream[] mediaStreams = (MediaStream[]) this.third;
                HashMap streamTags = peerObserver.streamTags;
                VideoTrackAdapters videoTrackAdapters = peerObserver.videoTrackAdapters;
                HashMap remoteTracks = peerObserver.remoteTracks;
                int pcId = peerObserver.id;
                PeerConnection peerConnection = peerObserver.peerConnection;
                if (peerConnection != null) {
                    RtpTransceiver rtpTransceiver = null;
                    // Finds the transceiver whose receiver id equals this receiver's id; the first
                    // match wins.
                    for (RtpTransceiver candidate : peerConnection.getTransceivers()) {
                        if (Objects.equals(candidate.getReceiver().id(), rtpReceiver.id())) {
                            rtpTransceiver = candidate;
                            break;
                        }
                    }
                    if (rtpTransceiver == null) {
                        return;
                    }
                    MediaStreamTrack track = rtpReceiver.track();
                    if (!remoteTracks.containsKey(track.id())) {
                        if (track.kind().equals("video")) {
                            VideoTrack videoTrack = (VideoTrack) track;
                            videoTrackAdapters.addAdapter(videoTrack);
                            videoTrackAdapters.addDimensionDetector(videoTrack);
                        } else if (track.kind().equals("audio")) {
                            AudioTrackAdapters audioTrackAdapters = peerObserver.audioTrackAdapters;
                            org.webrtc.AudioTrack remoteAudioTrack = (org.webrtc.AudioTrack) track;
                            audioTrackAdapters.getClass();
                            String trackId = remoteAudioTrack.id();
                            HashMap adapters = (HashMap) audioTrackAdapters.adapters;
                            // A second adapter for the same track id is refused with a warning, so
                            // each audio track gets at most one sink from here, though its volume
                            // is still set.
                            if (adapters.containsKey(trackId)) {
                                Log.w("AudioTrackAdapters", "Attempted to add adapter twice for track ID: " + trackId);
                            } else {
                                AudioSinkAdapter sinkAdapter = new AudioSinkAdapter(audioTrackAdapters, trackId);
                                adapters.put(trackId, sinkAdapter);
                                remoteAudioTrack.addSink(sinkAdapter);
                                LogUtils.logDebug("Created adapter for ", trackId, "AudioTrackAdapters");
                            }
                            ModuleRegistry.getInstance().getClass();
                            remoteAudioTrack.setVolume(1.0d);
                        }
                        remoteTracks.put(track.id(), track);
                    }
                    WritableMap eventMap = Arguments.createMap();
                    WritableArray streamsArray = Arguments.createArray();
                    int length = mediaStreams.length;
                    int index = 0;
                    while (index < length) {
                        MediaStream mediaStream = mediaStreams[index];
                        // Stream ids map to React tags: the first sighting creates a random UUID
                        // and later sightings reuse it, so a stream seen in two track events keeps
                        // one tag.
                        String streamTag = (String) streamTags.get(mediaStream.getId());
                        if (streamTag == null) {
                            streamTag = UUID.randomUUID().toString();
                            streamTags.put(mediaStream.getId(), streamTag);
                        }
                        peerObserver.remoteStreams.put(streamTag, mediaStream);
                        WritableMap streamMap = Arguments.createMap();
                        streamMap.putString("streamId", mediaStream.getId());
                        streamMap.putString("streamReactTag", streamTag);
                        WritableArray tracksArray = Arguments.createArray();
                        // Each stream's tracks are serialized with the video tracks first, then
                        // the audio tracks.
                        Iterator videoIterator = mediaStream.videoTracks.iterator();
                        while (videoIterator.hasNext()) {
                            tracksArray.pushMap(SerializeUtils.serializeTrack(pcId, (VideoTrack) videoIterator.next()));
                        }
                        Iterator audioIterator = mediaStream.audioTracks.iterator();
                        while (audioIterator.hasNext()) {
                            tracksArray.pushMap(SerializeUtils.serializeTrack(pcId, (org.webrtc.AudioTrack) audioIterator.next()));
                        }
                        streamMap.putArray("tracks", tracksArray);
                        streamsArray.pushMap(streamMap);
                        index++;
                    }
                    eventMap.putArray("streams", streamsArray);
                    eventMap.putMap("receiver", SerializeUtils.serializeReceiver(pcId, rtpReceiver));
                    eventMap.putInt("transceiverOrder", peerObserver.nextTransceiverOrder());
                    eventMap.putMap("transceiver", SerializeUtils.serializeTransceiver(pcId, rtpTransceiver));
                    eventMap.putInt("pcId", pcId);
                    peerObserver.webRTCModule.sendEvent("peerConnectionOnTrack", eventMap);
                    return;
                }
                Log.d(com.oney.WebRTCModule.PeerConnectionObserver.TAG, "onAddTrack for " + pcId + " skipped; peer connection already disposed");
                return;
            }
            // Runs only when the surface view has a root surface control. It creates a sync group,
            // stores it on the adapter, requires that adding the root control succeeds, runs the
            // task, and then applies a new transaction to the root. Without a root control,
            // nothing runs, not even the task.
            case 20: {
                MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                RunnableTask runnableTask = (RunnableTask) this.third;
                multiRoleAdapter.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncCompat.newSyncGroup();
                    multiRoleAdapter.adapterTarget = syncGroup;
                    PreviewFeatureFlags.checkState(syncGroup.add(rootSurfaceControl, new IndexedCallback(9)));
                    runnableTask.run();
                    SurfaceControlCompat.applyTransaction(rootSurfaceControl, TransactionFactory.newTransaction());
                    return;
                }
                return;
            }
            case 21:
                PseudoSelectorManager.moveState((PseudoSelectorManager) this.first, (View) this.second, (View) this.third);
                return;
            case 22:
                StreamVideoThumbnailModule.createThumbnails((StreamVideoThumbnailModule) this.first, (ArrayList) this.second, (Promise) this.third);
                return;
            // Clears the StreamRecordings cache directory, unless a recording is finishing, in
            // which case the callback gets a recording_in_progress error. The directory is created
            // if missing and each entry is deleted recursively. The callback gets null on success
            // or the throwable on any failure.
            case 23: {
                TracksRecorder recordingManager = (TracksRecorder) this.first;
                kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) this.second;
                Context context = (ReactApplicationContext) this.third;
                try {
                    if (recordingManager.finishing) {
                        resultCallback.invoke(new RecordingError("recording_in_progress", 0));
                        return;
                    }
                    File directory = new File(context.getCacheDir(), "StreamRecordings");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // listFiles returns null when the path is not a directory or on an I/O error;
                    // that case deletes nothing and still reports success.
                    File[] files = directory.listFiles();
                    if (files != null) {
                        int length = files.length;
                        int index = 0;
                        while (index < length) {
                            File entry = files[index];
                            entry.getClass();
                            FileUtils.deleteRecursively(entry);
                            index++;
                        }
                    }
                    resultCallback.invoke(null);
                    return;
                } catch (Throwable th) {
                    resultCallback.invoke(th);
                    return;
                }
            }
            // Completes the transform future from the finished source. A cancelled source cancels
            // the future without interrupting it. An ExecutionException passes on its cause, or
            // itself if the cause is null. Other runtime exceptions and Errors pass on unchanged.
            case 24: {
                ListenableResult source = (ListenableResult) this.first;
                SettableFutureBase future = (TransformFuture) this.second;
                ResultTransform transform = (ResultTransform) this.third;
                Object value;
                try {
                    value = FutureUtils.getDone(source);
                } catch (CancellationException unused) {
                    future.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cause = e;
                    }
                    future.setException(cause);
                    return;
                } catch (RuntimeException e) {
                    future.setException(e);
                    return;
                } catch (Error e) {
                    future.setException(e);
                    return;
                }
                // The transform runs outside the first try, so its own exceptions become the
                // future's exception and are never treated as source failures.
                try {
                    future.set(transform.apply(value));
                } catch (Throwable th) {
                    future.setException(th);
                }
                return;
            }
            // Unless the future is already cancelled, runs the pending action and then makes the
            // future follow the session result; a throwable from either becomes the future's
            // exception.
            case 25: {
                SettableFutureBase future = (TransformFuture) this.first;
                PendingAction pendingAction = (PendingAction) this.second;
                SessionResult sessionResult = (SessionResult) this.third;
                try {
                    if (!(future.value instanceof CancelledState)) {
                        pendingAction.run();
                        future.setFuture(sessionResult);
                    }
                } catch (Throwable th) {
                    future.setException(th);
                }
                return;
            }
            case 26:
                VideoFileRenderer.writeFrame((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                return;
            // Records an analytics event with code 1017, using an event time generated just before
            // the send.
            case 27: {
                PlayerListenerBridge bridge = (PlayerListenerBridge) this.first;
                EventPayload payload = (EventPayload) this.second;
                EventDetail detail = (EventDetail) this.third;
                AnalyticsCollector collector = bridge.wrapper.player.analyticsCollector;
                EventTime eventTime = collector.generateEventTime();
                collector.sendEvent(eventTime, 1017, new EventTask(eventTime, payload, detail, 5));
                return;
            }
            // Every kind outside 0 to 27 lands here and requests stats for the peer connection.
            default:
                WebRTCModule.getStats((com.oney.WebRTCModule.PeerConnectionObserver) this.first, (Promise) this.second, (StatsCallback) this.third);
                return;
        }
    }
}
