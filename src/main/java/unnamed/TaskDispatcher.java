/*
 * Serves as one callback object for many interfaces. It chooses its behavior from the integer kind
 * given at construction and casts the stored target to whatever type that behavior needs.
 * Depending on the entry point, it queues and dispatches timed events, shrinks bitmaps, clears or
 * reads event-log tables in SQLite, runs reflective calls, meters and mixes microphone audio,
 * drains a queue of permission requests and forwards window insets. Several methods ignore kind,
 * so an instance works only for the entry points whose casts match its target; other calls fail
 * with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.oney.WebRTCModule.WebRTCModule;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import com.swmansion.reanimated.keyboard.WindowsInsetsManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import kotlin.Pair;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class TaskDispatcher implements ModuleCallback, ViewCallback, JavaAudioDeviceModule.AudioBufferCallback, PermissionRequester, ErrorReporter, LifecycleHook, ResourceHandle, EventConsumer, ReflectiveCallable, Listener, ValueObserver, ExtractorsSource {
    /**
     * Set by the creator; methods that switch on it send unmatched values to their default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * No checks are made, so the caller must pair kind with a matching target, as with the kind 6
     * instance built on a PermissionGate below.
     */
    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always throws IllegalArgumentException naming the class held in target.
     */
    @Override
    public Object call() {
        Class clazz = (Class) this.target;
        throw new IllegalArgumentException(IteratorUtil.concat("Cannot allocate ", clazz));
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 12:
                // Kind 12 turns the sample into a queued event and always appends it to the
                // queue's list, but dispatches it only when the timeout check allows.
                EventQueue eventQueue = (EventQueue) this.target;
                TimedSample timedSample = (TimedSample) obj;
                QueuedEvent queuedEvent = new QueuedEvent(timedSample.id, ValueFactory.create(timedSample.source, timedSample.attrs));
                eventQueue.events.add(queuedEvent);
                long timeout = eventQueue.timeout;
                // A timeout of -9223372036854775807 (Long.MIN_VALUE + 1) lets every event through.
                // With a timeout of 5000, a sample at time 4000 is only stored, while one at 5000
                // is also dispatched.
                if (timeout != -9223372036854775807L && timedSample.time < timeout) {
                    return;
                }
                eventQueue.dispatch(queuedEvent);
                return;
            default:
                ((SampleHandler) this.target).handle((TimedSample) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Shrinks the bitmap when either side exceeds maxSize, keeping its aspect ratio; bitmaps
        // within the limit keep their size.
        ImageResizeConfig imageResizeConfig = (ImageResizeConfig) this.target;
        Bitmap bitmap = (Bitmap) obj;
        int maxSize = imageResizeConfig.maxSize;
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The smaller ratio makes both sides fit: maxSize 1000 on a 4000x2000 bitmap gives
            // scale 0.25 and a 1000x500 result, and the int casts truncate.
            float scale = Math.min((float) maxSize / width, (float) maxSize / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * scale), (int) (height * scale), true);
        }
        // From API 31, asShared returns a bitmap backed by shared memory, which may be a copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return bitmap.asShared();
        }
        return bitmap;
    }

    /** Kind 7 wraps an extractors factory and hands out its extractors. */
    @Override
    public StreamExtractor[] createExtractors() {
        return ((ExtractorFactory) this.target).createExtractors();
    }

    /**
     * Forwards the event to the target as an EventConsumer; meta is ignored.
     */
    @Override
    public void onAudioEvent(AudioEvent event, AudioEventMeta meta) {
        ((EventConsumer) this.target).accept(event);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // Kind 15 empties log_event_dropped and stores the holder's timestamp as
            // last_metrics_upload_ms in one transaction, so an exception in either statement rolls
            // both back.
            case 15: {
                DatabaseHolder databaseHolder = (DatabaseHolder) ((RefHolder) this.target).holder;
                SQLiteDatabase database = databaseHolder.open();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHolder.state.getTimestamp()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            // Other kinds read each transport context that still has events, then send every
            // record through the logger's sender after the transaction has ended; a failed read
            // sends nothing.
            default: {
                EventLogger eventLogger = (EventLogger) this.target;
                SQLiteDatabase database = ((DatabaseHolder) eventLogger.dbHolder).open();
                database.beginTransaction();
                ArrayList<EventRecord> records;
                try {
                    // distinct yields each context once, however many events reference it.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        records = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            EventRecordFactory builder = EventRecord.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text; a null column stays null.
                            builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            records.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                for (EventRecord eventRecord : records) {
                    ((TransportSender) eventLogger.sender).send(eventRecord, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object transform(Object obj, Object modules) {
        // Maps every element of modules through a kind 12 BoundFunction tied to the manager's
        // dispatcher and obj.
        ProfileManager profileManager = (ProfileManager) this.target;
        List list = (List) modules;
        return ListMapper.map(new BoundFunction(12, profileManager.dispatcher, obj), list);
    }

    public Object invoke() throws CloneNotSupportedException, IllegalAccessException, InstantiationException,
            InvocationTargetException, CallFailedException {
        // Kind 2 delegates to a ReflectiveCallable, kind 3 builds an instance through a
        // Constructor, and other kinds call a MemberInvoker with empty arguments. Reflective
        // failures propagate as the declared checked exceptions.
        switch (this.kind) {
            case 2:
                return ((ReflectiveCallable) this.target).call();
            case 3:
                // A null varargs array counts as zero arguments, so the constructor must take
                // none, or IllegalArgumentException is thrown.
                return ((Constructor) this.target).newInstance(null);
            default:
                return ((MemberInvoker) this.target).callBy(EmptyArguments.INSTANCE);
        }
    }

    @Override
    public void schedule(long timeUs, ByteReader reader) {
        // Kind 9 uses process and other kinds use processAll, both with the holder's timer.
        switch (this.kind) {
            case 9:
                PackageListProvider.process(timeUs, reader, ((TimerHolder) this.target).timer);
                return;
            default:
                PackageListProvider.processAll(timeUs, reader, ((TimerHolder) this.target).timer);
                return;
        }
    }

    @Override
    public void handle(ServiceResponse serviceResponse) {
        // The response itself is unused. Kind 17 routes the intent, kind 20 completes the held
        // future with null, and other kinds cancel the scheduled future without interrupting a
        // running task.
        switch (this.kind) {
            case 17:
                IntentRouter.route((Intent) this.target);
                return;
            case 20:
                ((FutureHolder) this.target).future.complete(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
        // Each recorded block first goes through speech detection when a detector is set, then has
        // extra audio mixed into buffer in place; captureTimeNs is returned unchanged on every
        // path.
        SpeechActivityDetector detector = (SpeechActivityDetector) this.target;
        int index = 0;
        if (detector != null) {
            SpeechListener listener = detector.listener;
            // bytesRead is a byte count, so a block of 480 bytes holds 240 16-bit samples.
            if (bytesRead > 0) {
                // The duplicate has its own position and limit, so this read leaves buffer's
                // position untouched.
                ByteBuffer samples = buffer.duplicate();
                ((Buffer) samples).position(0);
                ((Buffer) samples).limit(bytesRead);
                samples.order(ByteOrder.LITTLE_ENDIAN);
                ShortBuffer shorts = samples.asShortBuffer();
                int count = shorts.remaining();
                if (count != 0) {
                    // Level of the recorded block in dBFS, from its RMS
                    double sum = 0.0;
                    for (int k = 0; k < count; k++) {
                        double normalized = shorts.get(k) / (double) Short.MAX_VALUE;
                        sum += normalized * normalized;
                    }
                    double rms = Math.sqrt(sum / count);
                    // Silence yields -100 instead of log10(0); a steady half-scale signal gives
                    // rms 0.5 and about -6 dB.
                    double decibels = rms > 0.0 ? Math.log10(rms) * 20.0 : -100.0;
                    long now = System.currentTimeMillis();
                    // Loud blocks refresh lastSpeechMs, and started is sent once loudness has
                    // lasted 150 ms; for example, loud blocks at 1000 and 1160 ms emit at 1160.
                    if (decibels > -45.0) {
                        detector.lastSpeechMs = now;
                        if (detector.speechStartMs < 0L) {
                            detector.speechStartMs = now;
                        }
                        if (!detector.speaking && now - detector.speechStartMs >= 150L) {
                            detector.speaking = true;
                            SpeechEventEmitter emitter = (SpeechEventEmitter) listener;
                            WritableMap map = Arguments.createMap();
                            map.putString("event", "started");
                            ((WebRTCModule) emitter.module).sendEvent("audioDeviceModuleSpeechActivity", map);
                        }
                    } else {
                        // A quiet block restarts the 150 ms count. ended is sent once the last
                        // loud block is at least 900 ms old; for example, a last loud block at
                        // 2000 ms ends speech at 2900 or later.
                        detector.speechStartMs = -1L;
                        if (detector.speaking) {
                            long lastSpeech = detector.lastSpeechMs;
                            if (lastSpeech > 0L && now - lastSpeech >= 900L) {
                                detector.speaking = false;
                                detector.lastSpeechMs = -1L;
                                SpeechEventEmitter emitter = (SpeechEventEmitter) listener;
                                WritableMap map = Arguments.createMap();
                                map.putString("event", "ended");
                                ((WebRTCModule) emitter.module).sendEvent("audioDeviceModuleSpeechActivity", map);
                            }
                        }
                    }
                }
            }
        }
        // Mixing runs with or without a detector whenever audio was read and the registry has a
        // source. That source's target must be the stream video module, which is asked for
        // bytesRead bytes.
        if (bytesRead > 0) {
            TaskDispatcher mixSource = AudioMixRegistry.getInstance().source;
            if (mixSource != null) {
                ByteBuffer mixBuffer = StreamVideoReactNativeModule.takeMixAudio((StreamVideoReactNativeModule) mixSource.target, bytesRead);
                if (mixBuffer != null && mixBuffer.remaining() > 0) {
                    // Add the extra samples to the recorded ones, clamped to 16 bits
                    ((Buffer) buffer).position(0);
                    ((Buffer) mixBuffer).position(0);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    buffer.order(order);
                    mixBuffer.order(order);
                    // asShortBuffer starts at the current position, so the resets above make both
                    // views begin at sample 0.
                    ShortBuffer recorded = buffer.asShortBuffer();
                    ShortBuffer mixed = mixBuffer.asShortBuffer();
                    // Only read bytes count: bytesRead 960 gives 480 samples, and with 300 mix
                    // samples only the first 300 are summed, while the rest stay as recorded.
                    int recordedSamples = Math.min(bytesRead / 2, recorded.remaining());
                    int mixSamples = mixed.remaining();
                    int overlap = Math.min(recordedSamples, mixSamples);
                    for (; index < overlap; index++) {
                        int sample;
                        if (index >= recordedSamples) {
                            sample = mixed.get(index);
                        } else {
                            if (index >= mixSamples) {
                                return captureTimeNs;
                            }
                            sample = recorded.get(index) + mixed.get(index);
                        }
                        // Sums are clamped to 16 bits; for example, 30000 + 10000 is stored as
                        // 32767.
                        if (sample > Short.MAX_VALUE) {
                            sample = Short.MAX_VALUE;
                        }
                        if (sample < Short.MIN_VALUE) {
                            sample = Short.MIN_VALUE;
                        }
                        // Writes through the view change buffer itself, so the caller receives the
                        // mixed audio.
                        recorded.put(index, (short) sample);
                    }
                }
            }
        }
        return captureTimeNs;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGate permissionGate = (PermissionGate) this.target;
        // Any other request code returns false without touching the gate.
        if (requestCode != 13) {
            return false;
        }
        // Locking keeps pendingCallback and the queue consistent; one request is outstanding at a
        // time, while later ones wait in pending.
        synchronized (permissionGate) {
            PermissionCallback permissionCallback = permissionGate.pendingCallback;
            if (permissionCallback == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            permissionCallback.onResult(permissionGate.toResults(permissions, grantResults));
            permissionGate.pendingCallback = null;
            // Once the current callback has its results, the next queued pair of permissions and
            // callback is started; an empty queue returns true.
            Pair pair = permissionGate.pending.poll();
            if (pair == null) {
                return true;
            }
            ContextHolder contextHolder = permissionGate.contextHolder;
            // A missing context holder, or a current activity that is not a PermissionActivity,
            // leads to the deny-all path below.
            Activity activity = contextHolder == null ? null : contextHolder.reactContext.getCurrentActivity();
            PermissionActivity permissionActivity = null;
            if (activity instanceof PermissionActivity) {
                permissionActivity = (PermissionActivity) activity;
            }
            PermissionCallback nextCallback = (PermissionCallback) pair.getSecond();
            if (permissionActivity != null) {
                // The next callback becomes pending before the request is made, and a kind 6
                // dispatcher on the same gate receives its code 13 result.
                permissionGate.pendingCallback = nextCallback;
                String[] nextPermissions = (String[]) pair.getFirst();
                TaskDispatcher listener = new TaskDispatcher(6, permissionGate);
                ((ReactHostActivity) permissionActivity).permissionDelegate.requestPermissions(nextPermissions, 13, listener);
                return false;
            }
            String[] nextPermissions = (String[]) pair.getFirst();
            // Without a suitable activity, this request and every remaining queued one are denied
            // each permission. The queue is then emptied.
            int[] denied = new int[nextPermissions.length];
            for (int k = 0; k < denied.length; k++) {
                denied[k] = PackageManager.PERMISSION_DENIED;
            }
            nextCallback.onResult(permissionGate.toResults(nextPermissions, denied));
            for (Pair queued : permissionGate.pending) {
                PermissionCallback queuedCallback = (PermissionCallback) queued.getSecond();
                String[] queuedPermissions = (String[]) queued.getFirst();
                int[] queuedDenied = new int[queuedPermissions.length];
                for (int k = 0; k < queuedDenied.length; k++) {
                    queuedDenied[k] = PackageManager.PERMISSION_DENIED;
                }
                queuedCallback.onResult(permissionGate.toResults(queuedPermissions, queuedDenied));
            }
            // pendingCallback is already null, so the gate is idle afterwards.
            permissionGate.pending.clear();
            return true;
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        switch (this.kind) {
            // Kind 8 converts each side of the insets for mask 647 to dip and returns CONSUMED.
            case 8:
                ViewInsetsHolder viewInsetsHolder = (ViewInsetsHolder) this.target;
                InsetValues safeInsets = windowInsets.impl.getInsets(647);
                StateUpdater stateUpdater = viewInsetsHolder.updater;
                // With a state updater, the map is pushed on the calling thread; otherwise an
                // update carrying the insets is posted to the native modules queue thread.
                if (stateUpdater != null) {
                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putDouble("left", DisplayUnits.toDip(safeInsets.left));
                    writableNativeMap.putDouble("top", DisplayUnits.toDip(safeInsets.top));
                    writableNativeMap.putDouble("bottom", DisplayUnits.toDip(safeInsets.bottom));
                    writableNativeMap.putDouble("right", DisplayUnits.toDip(safeInsets.right));
                    stateUpdater.updateState(writableNativeMap);
                } else {
                    ModuleContext queue = viewInsetsHolder.queue;
                    queue.runOnNativeModulesQueueThread(new InsetsStateUpdate(viewInsetsHolder, safeInsets, queue));
                }
                return InsetsSnapshot.CONSUMED;
            // Other kinds defer to the WindowsInsetsManager in target.
            default:
                return WindowsInsetsManager.onApplyWindowInsets((WindowsInsetsManager) this.target, view, windowInsets);
        }
    }
}
