/*
 * Runs one of eight coroutine bodies chosen by taskId from a single class. The tasks load a bitmap
 * from a URL, deliver crop and image-load results to a crop view, dispatch a change event, play a
 * repeating busy tone, sync call states to a call service, report an answered call, and load a
 * video source. invoke builds a fresh instance through create, which copies the task's fields and
 * stores the receiver in taskRunner, then runs invokeSuspend with Unit on that copy. invokeSuspend
 * casts the fields to its branch's types and returns Unit; any Throwable it raises is passed on
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;

import com.canhub.cropper.CropImageView;
import com.facebook.react.bridge.Promise;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;

import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.VideoSource;

import io.getstream.rn.callingx.CallService;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * taskVariant and taskParams hold the task's captured values, fixed at construction; taskRunner
 * holds the receiver given to create, or for task 6 and the default a value set by the four-object
 * constructor.
 */
public final class SuspendTaskHandler extends SuspendBlock implements Function2 {

    public final Object taskVariant;
    public Object taskRunner;
    public final Object taskParams;
    public final int taskId;

    /**
     * Used by create for task 6 and the default branch, which carry taskRunner forward.
     */
    public SuspendTaskHandler(final Object o, final Object o2, final Object o3, final Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId=taskId;
        this.taskRunner=o;
        this.taskVariant=o2;
        this.taskParams=o3;
    }

/**
 * Leaves taskRunner null; create assigns the receiver right after.
 */
public SuspendTaskHandler(final Object o2, final Object o3, final Continuation continuation,int taskId) {
        super(2, continuation);
        this.taskId=taskId;
        this.taskVariant=o2;
        this.taskParams=o3;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final Object taskParams=this.taskParams;
        final Object taskVariant=this.taskVariant;
       switch (this.taskId){
           case 0:
       final SuspendTaskHandler suspendLambda = new SuspendTaskHandler((URL)taskVariant, (ValueCallback)taskParams,continuation,0);
                suspendLambda.taskRunner = o;
                return suspendLambda;
            case 1:
              final SuspendTaskHandler suspendLambda2 = new SuspendTaskHandler((CropSource)taskVariant, (CropJobResult)taskParams,continuation,1);
                suspendLambda2.taskRunner = o;
                return suspendLambda2;
            case 2:
          final SuspendTaskHandler suspendLambda3 = new SuspendTaskHandler((LoadSource)taskVariant, (LoadResult)taskParams,continuation,2);
                suspendLambda3.taskRunner = o;
                return suspendLambda3;
           case 3:
               final SuspendTaskHandler suspendLambda4 = new SuspendTaskHandler((ChangeEvent) taskVariant, (Long) taskParams, continuation,3);
               suspendLambda4.taskRunner = o;
               return suspendLambda4;
           case 4:
               final SuspendTaskHandler suspendLambda5 = new SuspendTaskHandler((StreamVideoReactNativeModule)this.taskVariant, (Promise)this.taskParams, continuation,4);
                suspendLambda5.taskRunner = o;
                return suspendLambda5;
           case 5:
               final SuspendTaskHandler suspendLambda6 = new SuspendTaskHandler((CallStateHolder)this.taskVariant, (TelecomCallRepository)this.taskParams, continuation,5);
                suspendLambda6.taskRunner = o;
                return suspendLambda6;
           case 6:
               final SuspendTaskHandler suspendLambda7 = new SuspendTaskHandler((String)this.taskRunner,(CallAnswerState)this.taskVariant, (TelecomCallRepository)this.taskParams, continuation,6);
               ((Number) o).intValue();
                return suspendLambda7;
           default:
               return new SuspendTaskHandler((VideoPlayer)this.taskRunner, (VideoSource)this.taskVariant, (ResultHandle)this.taskParams, continuation,7);
        }
    }

    @Override
    public final Object invoke( final Object o, final Object o2) {
        switch (this.taskId){
            case 0:
                return ((SuspendTaskHandler)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskHandler)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskHandler)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskHandler)this.create((EventSink)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskHandler)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskHandler)this.create((Map)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                int id = ((Number)o).intValue();
                 return ((SuspendTaskHandler)this.create(id, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTaskHandler)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend( final Object result) {
        try {
        switch (this.taskId){
            // Task 0: the bitmap is decoded and the stream closed before the callback; any
            // Exception from connecting or decoding becomes a null callback. Both callbacks fire
            // only while the scope is active, so a cancelled scope gets no call. decodeStream
            // itself returns null for undecodable data, which also reaches the callback.
            case 0: {
                final ValueCallback callback = (ValueCallback)this.taskParams;
                final CoroutineScope scope = (CoroutineScope)this.taskRunner;
                Results.throwOnFailure(result);
                try {
                    final InputStream inputStream = ((URL)this.taskVariant).openConnection().getInputStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    catch (Throwable decodeError) {
                        // The stream is closed with the decode error attached and the error
                        // rethrown; an Error such as OutOfMemoryError skips the Exception handler
                        // below and leaves the task.
                        Checks.close(inputStream, decodeError);
                        throw decodeError;
                    }
                    Checks.close(inputStream, null);
                    if (Coroutines.isActive(scope)) {
                        callback.invoke(bitmap);
                    }
                }
                catch (Exception ex) {
                    if (Coroutines.isActive(scope)) {
                        callback.invoke(null);
                    }
                }
                break;
            }
            // Task 1: the listener receives the job's bitmap, uri, error, sample size and rotation
            // together with the view's current crop points and rectangles, but only while the
            // scope is active and viewRef still yields a view.
            case 1: {
                final CropJobResult cropJobResult = (CropJobResult)this.taskParams;
                Results.throwOnFailure(result);
                CropImageView cropImageView;
                if (Coroutines.isActive((CoroutineScope)this.taskRunner) && (cropImageView = ((CropSource)this.taskVariant).viewRef.get()) != null) {
                    cropImageView.cropJob = null;
                    cropImageView.updateProgressVisibility();
                    final CropCompleteListener listener = cropImageView.cropCompleteListener;
                    if (listener != null) {
                        final CropResultData cropResult = new CropResultData(cropImageView.imageUri, cropJobResult.bitmap, cropJobResult.uri, cropJobResult.error, cropJobResult.sampleSize, cropJobResult.exifOrientation, cropImageView.getCropPoints(), cropImageView.getCropRect(), cropImageView.getWholeImageRect(), cropImageView.getRotatedDegrees(), cropJobResult.degreesRotated);
                        listener.onImageCropped(cropImageView, cropResult);
                    }
                }
                else {
                    // With no view to take it, the bitmap is recycled instead of being handed on.
                    final Bitmap bitmap = cropJobResult.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                break;
            }
            // Task 2: on success the loaded sample size, orientation and scale are stored on the
            // view before setBitmap. The listener is told in both cases, receiving the error or
            // null.
            case 2: {
                final LoadResult loadResult = (LoadResult)this.taskParams;
                final Uri uri = loadResult.uri;
                Results.throwOnFailure(result);
                CropImageView cropImageView;
                if (Coroutines.isActive((CoroutineScope)this.taskRunner) && (cropImageView = ((LoadSource)this.taskVariant).viewRef.get()) != null) {
                    cropImageView.loadJob = null;
                    cropImageView.updateProgressVisibility();
                    final Exception error = loadResult.error;
                    if (error == null) {
                        // cropImageView.sampleSize gets loadResult.sampleSize, and the same value
                        // is passed as the last argument of setBitmap.
                        final int sampleSize = cropImageView.sampleSize = loadResult.sampleSize;
                        cropImageView.orientation = loadResult.orientation;
                        cropImageView.scale = loadResult.scale;
                        cropImageView.setBitmap(loadResult.bitmap, 0, uri, loadResult.loadedSampleSize, sampleSize);
                    }
                    final LoadCompleteListener listener = cropImageView.loadCompleteListener;
                    if (listener != null) {
                        listener.onLoadComplete(cropImageView, uri, error);
                    }
                }
                else {
                    final Bitmap bitmap = loadResult.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                break;
            }
            case 3:
                        // Task 3: forwards the event and its Long to the EventSink receiver.
                        Results.throwOnFailure(result);
                        ((EventSink) this.taskRunner).dispatch((ChangeEvent) this.taskVariant, (Long) this.taskParams);
                        break;
            // Task 4: plays a busy tone until the scope is cancelled, resolving or rejecting the
            // promise on the way.
            case 4: {
                final Promise promise = (Promise)this.taskParams;
                final StreamVideoReactNativeModule streamVideoReactNativeModule = (StreamVideoReactNativeModule)this.taskVariant;
                final CoroutineScope scope = (CoroutineScope)this.taskRunner;
                Results.throwOnFailure(result);
                try {
                    final short[] beep = streamVideoReactNativeModule.generateBeepBuffer(0.5, 480.0);
                    final short[] silence = streamVideoReactNativeModule.generateSilenceBuffer(0.5);
                    // 22050 Hz, mono, 16-bit PCM; the track below uses the same values.
                    int bufferSize = AudioTrack.getMinBufferSize(22050, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    // The minimum is in bytes and each 16-bit sample takes two, so halving
                    // gives samples; taking the max with the beep length lets one write hold the
                    // whole beep.
                    bufferSize = Math.max(bufferSize / 2, beep.length);
                    // Doubling goes back to bytes: a 4096-byte minimum is 2048 samples, and with
                    // an 11025-sample beep the buffer is 22050 bytes.
                    final AudioTrack track = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()).setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(22050).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()).setBufferSizeInBytes(2 * bufferSize).setTransferMode(AudioTrack.MODE_STREAM).build();
                    // Any state other than initialized releases the track, rejects the promise and
                    // ends the task.
                    if (track.getState() != AudioTrack.STATE_INITIALIZED) {
                        track.release();
                        promise.reject("AUDIO_TRACK_ERROR", "AudioTrack not initialized for busy tone");
                        break;
                    }
                    // The track is stored on the module before play, so it is reachable while this
                    // loop runs.
                    streamVideoReactNativeModule.busyToneAudioTrack = track;
                    track.play();
                    // The promise resolves once playback starts, before the first write, so the
                    // caller does not wait on the loop.
                    promise.resolve(Boolean.TRUE);
                    // Blocking writes wait until queued and pace the loop; beep and silence
                    // alternate until the scope is cancelled.
                    while (Coroutines.isActive(scope)) {
                        final int beepWritten = track.write(beep, 0, beep.length, AudioTrack.WRITE_BLOCKING);
                        // Checking again between the two writes lets cancellation stop after a
                        // beep rather than after the following silence.
                        if (!Coroutines.isActive(scope)) {
                            break;
                        }
                        final int silenceWritten = track.write(silence, 0, silence.length, AudioTrack.WRITE_BLOCKING);
                        // AudioTrack.write returns a negative error code on failure; either
                        // failing write logs both values and stops the loop.
                        if (beepWritten < 0 || silenceWritten < 0) {
                            Log.e("StreamVideoReactNative", "Error writing to AudioTrack: " + beepWritten + ", " + silenceWritten);
                            break;
                        }
                    }
                }
                catch (Exception ex) {
                    // Exceptions from building or writing the track reject with the exception's
                    // message.
                    promise.reject("AUDIO_PLAYBACK_ERROR", "Error in busy tone playback: " + ex.getMessage());
                }
                break;
            }
            // Task 5: the receiver map holds the new call states, and callStateHolder.callStates
            // holds the previous ones.
            case 5: {
                    CallStateHolder callStateHolder = (CallStateHolder)this.taskVariant;
                    final TelecomCallRepository telecomCallRepository = (TelecomCallRepository)this.taskParams;
                    final Map<String, CallState> newCallStates = (Map)this.taskRunner;
                    Results.throwOnFailure(result);
                    // LinkedHashMap keeps the incoming order, so calls are added and updated in
                    // the order the new map yields them.
                    final LinkedHashMap<String, CallState> filteredCalls = new LinkedHashMap<String,CallState>();

                    // Calls that have ended are left out of the new state.
                    for (Map.Entry<String, CallState> entry : newCallStates.entrySet()) {
                        if (!entry.getValue().ended) {
                            filteredCalls.put(entry.getKey(), entry.getValue());
                        }
                    }

                    for (Map.Entry<String, CallState> entry : filteredCalls.entrySet()) {
                        final String callId = entry.getKey();
                        final CallState state = entry.getValue();
                        final CallState previous = callStateHolder.callStates.get(callId);
                        // A call absent from the previous state goes to service.addCall with a snapshot
                        // instead of the change broadcasts.
                        if (previous == null) {
                            final CallService service = telecomCallRepository.service;
                            // With no service attached, the new call is still kept in
                            // filteredCalls and saved at the end.
                            if (service != null) {
                                service.addCall(callId, state.snapshot());
                            }
                        } else {
                            // A mute change is broadcast to this app's package only, carrying the
                            // call id and the new mute flag.
                            if (previous.muted != state.muted) {
                                final Context context = telecomCallRepository.service;
                                if (context != null) {
                                    Intent intent = new Intent("io.getstream.CALL_MUTED");
                                    intent.setPackage(context.getPackageName());
                                    intent.putExtra("call_id", callId);

                                    intent.putExtra("is_muted", state.muted);
                                    context.sendBroadcast(intent);
                                }
                            }

                            // Either a different current endpoint or a changed endpoint list
                            // triggers one endpoints broadcast.
                            if (!Checks.equal(previous.audioEndpoint, state.audioEndpoint) || !previous.endpoints.equals(state.endpoints)) {
                                final CallService service = telecomCallRepository.service;
                                if (service != null) {
                                    final CallRepository callRepository = service.callRepository;
                                    // A service without a repository raises the uninitialized
                                    // error through Checks.throwUninitialized.
                                    if (callRepository == null) {
                                        Checks.throwUninitialized("callRepository");
                                        throw null;
                                    }
                                    // The JSON is built from the repository's copy of the call,
                                    // not from the new state; nothing is sent when the repository
                                    // has no such call.
                                    final CallState call = callRepository.getCall(callId);
                                    if (call != null) {
                                        final AudioEndpoint currentEndpoint = call.audioEndpoint;
                                        final JSONArray endpointArray = new JSONArray();
                                        for (AudioEndpoint endpoint : call.endpoints) {
                                            endpointArray.put(AudioEndpointJson.toJson(endpoint));
                                        }
                                        final JSONObject payload = new JSONObject();
                                        payload.put("endpoints", endpointArray);
                                        payload.put("currentEndpoint", currentEndpoint != null ? AudioEndpointJson.toJson(currentEndpoint) : JSONObject.NULL);
                                        final String json = payload.toString();
                                        // The JSON is cached under the call id before the
                                        // broadcast, which itself carries only the call id.
                                        AudioEndpointCache.ENTRIES.put(callId, json);
                                        final Intent endpointsIntent = new Intent("io.getstream.CALL_AUDIO_ENDPOINTS_CHANGED");
                                        endpointsIntent.setPackage(service.getPackageName());
                                        endpointsIntent.putExtra("call_id", callId);
                                        service.sendBroadcast(endpointsIntent);
                                    }
                                }
                            }
                        }

                        // Every call kept in the new state, whether just added or already known,
                        // gets updateCall after any broadcasts.
                        final CallService service = telecomCallRepository.service;
                        if (service != null) {
                            service.updateCall(callId, state);
                        }
                    }

                    // Calls missing from the new state are reported as removed.
                    for (Map.Entry<String, CallState> entry : callStateHolder.callStates.entrySet()) {
                        final String callId = entry.getKey();
                        if (!filteredCalls.containsKey(callId)) {
                            final CallService service = telecomCallRepository.service;
                            if (service != null) {
                                service.updateCall(callId, RemovedCallState.INSTANCE);
                            }
                        }
                    }

                    // Replaced last, because the removal loop above must read the previous map.
                    callStateHolder.callStates = filteredCalls;
                    break;
            }
            case 6: {
                // Task 6: taskRunner holds the call id, and the repository update runs before the
                // answer is reported.
                Results.throwOnFailure(result);
                final CallAnswerState callAnswerState = (CallAnswerState)this.taskVariant;
                callAnswerState.answered.get();
                    final TelecomCallRepository telecomCallRepository = (TelecomCallRepository)this.taskParams;
                    final String callId = (String)this.taskRunner;
                    telecomCallRepository.update(callId, new CallUpdateAction(15));
                    final AtomicBoolean isCallProcessed = callAnswerState.answered;
                    AnswerSource source;
                    // The answered flag picks the reported source: set gives APP, unset gives SYS.
                    if (isCallProcessed.get()) {
                        source = AnswerSource.APP;
                    } else {
                        source = AnswerSource.SYS;
                    }

                    // The answered broadcast goes out only if the call is still in callsFlow and a
                    // service is attached.
                    if (telecomCallRepository.callsFlow.getValue().containsKey(callId)) {
                        final Context serviceRef = telecomCallRepository.service;
                        if (serviceRef != null) {
                            final Intent intentCallAnswered = new Intent("io.getstream.CALL_ANSWERED");
                           intentCallAnswered.setPackage(serviceRef.getPackageName());
                                intentCallAnswered.putExtra("call_id", callId);

                                    // Locale.ROOT keeps the lowercasing independent of the device
                                    // locale, so APP always becomes app.
                                    final String literal = source.name().toLowerCase(Locale.ROOT);
                                    intentCallAnswered.putExtra("source", literal);
                                    serviceRef.sendBroadcast(intentCallAnswered);

                        }
                    }
                    // The flag is cleared after reporting, whether or not a broadcast was sent, so
                    // the next answer starts unset.
                    isCallProcessed.set(false);
                    break;
            }
           default: {
                Results.throwOnFailure(result);
                // Default task: the source is set on the player before loadSource, and the handle,
                // when given, is released after loadSource returns.
                final VideoPlayer videoPlayer = (VideoPlayer) this.taskRunner;
                videoPlayer.requestedSource = (VideoSource) this.taskVariant;
                videoPlayer.loadSource();
                final ResultHandle handle = (ResultHandle)this.taskParams;
                if (handle != null) {
                    handle.release();
                }
           }
        }
        return Unit.INSTANCE;
        } catch (Throwable throwable) {
        // Every Throwable from a branch, checked or not, goes to rethrow, which throws it
        // unchanged.
        throw rethrow(throwable);
        }
        }
/**
 * Throws its argument without wrapping: the cast to T is unchecked and erased, so checked
 * exceptions pass as if unchecked. It never returns, and the caller's throw only completes the
 * statement.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable toRethrow) throws T {
    throw (T) toRethrow;
}
}
