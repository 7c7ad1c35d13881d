/*
 * Runs one of ten numbered behaviours, or a default for any other kind, behind a single
 * two-argument Kotlin callback; kind picks the branch and target supplies the state that branch
 * casts it to. Some branches forward straight to a module method. Others put a value into a map,
 * turn a file error into termination, start or stop a time-update poller, check a flow's emission
 * context, find the first match of characters or strings as an (index, length) pair, or build a
 * View reflectively. The fields are the only state shared between branches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.velrolio.AIDictationModule;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import com.swmansion.reanimated.NativeProxy;

import expo.modules.video.player.VideoPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A single Function2 whose behaviour is picked by kind; target holds the state that branch needs and is
 * cast to a different type in each case.
 */
public final class ActionDispatcher implements Function2 {
    /**
     * Values 0 to 9 select a numbered case; any other value falls into the default, which treats
     * target as a ViewDefinitionBuilder.
     */
    public final int kind;
    /**
     * Must have the type the chosen kind casts it to, or invoke throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.kind) {
            case 0:
                return AIDictationModule.emitEvent((AIDictationModule) this.target, (String) a1, (WritableMap) a2);
            case 1: {
                WritableMap map = (WritableMap) this.target;
                String key = (String) a1;
                // Forces a NullPointerException on a null key before anything is stored.
                key.getClass();
                // Booleans keep their type; every other value, numbers and null included, is
                // stored as its String.valueOf text, so 42 becomes "42" and null becomes "null".
                if (a2 instanceof Boolean) {
                    map.putBoolean(key, (Boolean) a2);
                } else {
                    map.putString(key, String.valueOf(a2));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 onError = (Function2) this.target;
                File file = (File) a1;
                IOException error = (IOException) a2;
                file.getClass();
                error.getClass();
                // Only TERMINATE aborts, by throwing with the file attached; any other answer from
                // onError lets processing continue.
                if (onError.invoke(file, error) == kotlin.io.OnErrorAction.TERMINATE) {
                    throw new TerminateException(file, null, null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TimeUpdatePoller poller = (TimeUpdatePoller) this.target;
                Handler handler = poller.handler;
                // Unboxing throws NullPointerException if a1 is null; zero or a negative interval
                // means stop.
                long intervalMs = (Long) a1;
                if (intervalMs <= 0L) {
                    // Clears every pending message on the handler, so no further tick runs.
                    handler.removeCallbacksAndMessages(null);
                    poller.running = false;
                } else {
                    // The coroutine is launched only on the transition from stopped to running,
                    // and only when the player, its app context and that context's scope are all
                    // non-null; otherwise this step is skipped.
                    if (!poller.running) {
                        VideoPlayer player = poller.player.get();
                        if (player != null) {
                            ModuleHost owner = player.getAppContext();
                            if (owner != null) {
                                CoroutineScope scope = owner.scope;
                                if (scope != null) {
                                    CoroutineBuilders.launch(scope, null, null, new PlayerSuspendLambda(player, null, 14), 3);
                                }
                            }
                        }
                    } else {
                        // Already running: pending ticks are dropped first so that postNextTick
                        // leaves a single chain of ticks rather than two.
                        handler.removeCallbacksAndMessages(null);
                    }
                    poller.running = true;
                    poller.postNextTick();
                }
                return Unit.INSTANCE;
            }
            case 4:
                return NativeProxy.synchronouslyUpdateProps((NativeProxy) this.target, (Integer) a1, (JavaOnlyMap) a2);
            case 5: {
                kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) this.target;
                // Acts as a fold step over context elements; count is the running total carried
                // between calls.
                int count = (Integer) a1;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) a2;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // Null when the collector's context has no element for this key.
                kotlin.coroutines.CoroutineContext.Element collectedElement = collector.collectContext.get(key);
                // For the Job key, a mismatch is tolerated only when the emitting job descends
                // from the expected job through scope coroutines.
                if (key == kotlinx.coroutines.Job.Key) {
                    kotlinx.coroutines.Job expectedJob = (kotlinx.coroutines.Job) collectedElement;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) element;
                    Object emissionParent = null;
                    // Walk up through scope coroutines until the expected job or a non-scope job is reached
                    while (job != null) {
                        // Example: an element job that is a ScopeCoroutine whose parent is
                        // expectedJob takes one step up, stops here with emissionParent equal to
                        // expectedJob, passes the check below and adds one to count.
                        if (job == expectedJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        kotlinx.coroutines.ChildHandle parentHandle = ((kotlinx.coroutines.internal.ScopeCoroutine) job).getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        // No parent handle ends the walk with emissionParent still null, which
                        // passes only when expectedJob is also null.
                        job = null;
                    }
                    if (emissionParent != expectedJob) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + expectedJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    if (expectedJob != null) {
                        count++;
                    }
                } else if (element != collectedElement) {
                    // Integer.MIN_VALUE marks a mismatch; later increments leave the total far
                    // below any real count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 6:
                return StreamVideoReactNativeModule.settleRecording((Promise) this.target, (File) a1, (Throwable) a2);
            case 7:
                return StreamVideoReactNativeModule.onPictureInPictureModeChanged((StreamVideoReactNativeModule) this.target, (Boolean) a1, (Configuration) a2);
            case 8:
                char[] chars = (char[]) this.target;
                CharSequence charSequence = (CharSequence) a1;
                int fromIndex = ((Integer) a2).intValue();
                charSequence.getClass();
                // Case-sensitive search from fromIndex; each hit is one character, so the length
                // in the result is always 1.
                int position = kotlin.text.StringsKt.indexOfAny(charSequence, chars, fromIndex, false);
                if (position < 0) {
                    return null;
                }
                // Example: chars {',', ';'}, text "a;b", fromIndex 0 gives (1, 1).
                return new Pair(Integer.valueOf(position), 1);
            case 9: {
                List list = (List) this.target;
                CharSequence text = (CharSequence) a1;
                int startIndex = ((Integer) a2).intValue();
                text.getClass();
                Pair pair = null;
                // A single candidate uses a plain case-sensitive indexOf, with startIndex passed
                // through unclamped.
                if (list.size() == 1) {
                    String onlyCandidate = (String) kotlin.collections.CollectionsKt.single(list);
                    int index = kotlin.text.StringsKt.indexOf(text, onlyCandidate, startIndex, false);
                    pair = index >= 0 ? new Pair(Integer.valueOf(index), onlyCandidate) : null;
                } else {
                    // Only the multi-candidate scan clamps a negative start to 0.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // The range runs up to text.length() inclusive, so an empty candidate can
                    // still match at the end; a start past the length leaves the range empty and
                    // the result null.
                    IntRange range = new IntRange(startIndex, text.length(), 1);
                    // The two branches scan identically; plain Strings use String.regionMatches,
                    // other CharSequences the Kotlin case-sensitive equivalent.
                    if (text instanceof String) {
                        int last = range.last;
                        int index = startIndex;
                        int step = range.step;
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                Object match;
                                Iterator it = list.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        Object next = it.next();
                                        String candidate = (String) next;
                                        // At each index the first candidate in list order that
                                        // matches wins, so list order settles ties between
                                        // overlapping candidates.
                                        if (candidate.regionMatches(0, (String) text, index, candidate.length())) {
                                            match = next;
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                String found = (String) match;
                                if (found != null) {
                                    // Example: list ["ab", "abc"], text "xabc", start 0: index 0
                                    // fails, index 1 matches "ab" first, giving (1, 2) after the
                                    // length conversion below.
                                    pair = new Pair(Integer.valueOf(index), found);
                                    break;
                                } else if (index == last) {
                                    break;
                                } else {
                                    index += step;
                                }
                            }
                        }
                    } else {
                        int last = range.last;
                        int index = startIndex;
                        int step = range.step;
                        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                            while (true) {
                                Object match;
                                Iterator it = list.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        String candidate = (String) it.next();
                                        if (kotlin.text.StringsKt.regionMatches(candidate, 0, text, index, candidate.length(), false)) {
                                            match = candidate;
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                String found = (String) match;
                                if (found != null) {
                                    pair = new Pair(Integer.valueOf(index), found);
                                    break;
                                } else if (index == last) {
                                    break;
                                } else {
                                    index += step;
                                }
                            }
                        }
                    }
                }
                if (pair == null) {
                    return null;
                }
                Object first = pair.getFirst();
                // The matched string is replaced by its length, so callers get (index, length) as
                // in case 8.
                int length = ((String) pair.getSecond()).length();
                return new Pair(first, Integer.valueOf(length));
            }
            default:
                ViewDefinitionBuilder factory = (ViewDefinitionBuilder) this.target;
                kotlin.reflect.KClass viewClass = factory.viewClass;
                Context context = (Context) a1;
                ModuleHost host = (ModuleHost) a2;
                context.getClass();
                host.getClass();
                Constructor constructor = null;
                try {
                    // Prefers the (Context, ModuleHost) constructor; only if it is absent does it fall
                    // back to a Context-only one.
                    constructor = kotlin.jvm.JvmClassMappingKt.getJavaClass(viewClass).getConstructor(new Class[]{Context.class, ModuleHost.class});
                } catch (NoSuchMethodException ignored) {
                }
                // A NoSuchMethodException above leaves constructor null, which is what selects the
                // Context-only path below.
                if (constructor != null) {
                    try {
                        Object view = constructor.newInstance(new Object[]{context, host});
                        view.getClass();
                        // A class that is not a View fails this cast inside the try, so it also
                        // ends in createFallbackView.
                        return (View) view;
                    } catch (Throwable error) {
                        // Any failure while constructing, including a constructor exception, goes
                        // to factory.createFallbackView instead of propagating.
                        return factory.createFallbackView(context, host, error);
                    }
                } else {
                    Constructor fallbackConstructor = null;
                    try {
                        fallbackConstructor = kotlin.jvm.JvmClassMappingKt.getJavaClass(viewClass).getConstructor(new Class[]{Context.class});
                    } catch (NoSuchMethodException ignored) {
                    }
                    if (fallbackConstructor != null) {
                        try {
                            Object view = fallbackConstructor.newInstance(new Object[]{context});
                            view.getClass();
                            return (View) view;
                        } catch (Throwable error) {
                            // As with the two-argument constructor, any failure while constructing
                            // goes to createFallbackView.
                            return factory.createFallbackView(context, host, error);
                        }
                    } else {
                        // Reached only when the class has neither constructor; the class is passed
                        // along for the error message.
                        Errors.throwIllegalState(viewClass, "Didn't find a correct constructor for ");
                        return null;
                    }
                }
        }
    }
}
