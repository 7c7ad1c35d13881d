/*
 * Bundles many single-method callbacks into one class, with the variant code choosing the branch
 * each method takes. One type can therefore stand in for extractor sources, value mappers,
 * executor factories, player listeners and an insets listener. The methods share no state beyond
 * variant; most branch on one or a few codes and fall back to a default for every other value. The
 * companion holds static helpers that build a message by string concatenation and throw it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.react.modules.debug.DevSettingsModule
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.IOException
import org.webrtc.EglThread

// variant selects which behaviour each method performs
class ServiceAdapter(@JvmField val variant: Int) :
    ValueMapper,
    CodeProvider,
    EglThread.ReleaseMonitor,
    Releasable,
    InstanceFactory,
    InsetsListener,
    ListenerEvent,
    ReleaseHandle,
    ServiceHook,
    ExtractorsSource {

    /**
     * Creates the variant 0 adapter; the module and tag arguments are not stored.
     */
    constructor(module: DevSettingsModule?, tag: String?) : this(0)

    /**
     * Returns a new single-element array on each call: variant 27 gives AlternateExtractor and
     * every other variant gives DefaultExtractor.
     */
    override fun createExtractors(): Array<StreamExtractor> {
        when (variant) {
            27 -> return arrayOf<StreamExtractor>(AlternateExtractor())
            else -> return arrayOf<StreamExtractor>(DefaultExtractor())
        }
    }

    /**
     * For any variant but 11, the input must be a NameValuePair; for example, name "Accept" and
     * value "text" give "Accept: text". An input of the wrong type throws ClassCastException.
     */
    override fun transform(input: Any?): Any? {
        when (variant) {
            11 -> return SourceDataWrapper(input as SourceData)
            else -> {
                val pair = input as NameValuePair
                return "${pair.name}: ${pair.value}"
            }
        }
    }

    /**
     * Ignores the query: variant 16 yields 403 and every other variant yields -1, boxed as Any.
     */
    override fun codeFor(query: CodeQuery?): Any? {
        val code: Int
        when (variant) {
            16 -> code = 403
            else -> code = -1
        }
        return code
    }

    /**
     * The argument must be a PlayerListener. Variant 12 reports a release timeout as a playback
     * error; every other variant forwards a plain event.
     */
    override fun invoke(listener: Any?) {
        val target = listener as PlayerListener
        when (variant) {
            12 -> {
                val cause = PlayerTimeoutException("Player release timed out.", 0)
                target.onPlayerError(PlaybackFailure(2, cause, 1003))
                return
            }
            else -> {
                target.onEvent()
                return
            }
        }
    }

    override fun create(container: ComponentScope?): Any? {
        when (variant) {
            // Variants 6 to 8 fetch the shared Firebase executors from their registrar, and 9
            // returns the main-thread executor. Any other variant builds an installations instance
            // from the container.
            6 -> return ExecutorsRegistrar.BG_EXECUTOR.get()
            7 -> return ExecutorsRegistrar.BLOCKING_EXECUTOR.get()
            8 -> return ExecutorsRegistrar.LITE_EXECUTOR.get()
            9 -> return MainThreadExecutor.INSTANCE
            else -> return FirebaseInstallationsRegistrar.createInstallations(container)
        }
    }

    override fun onRelease(thread: EglThread?): Boolean {
        return EglThread.release(thread)
    }

    override fun release() {}

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper? {
        // Copies the selected system insets onto the view's margins and returns the insets
        // unchanged so they keep propagating. The view's layout params must be MarginLayoutParams,
        // or the cast throws.
        val margins = insets.impl.getInsets(647)
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
            view.layoutParams = params
            return insets
        }
        // Reached only when the view has no layout params at all.
        NullChecks.fail("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        return null
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun throwIOException(value: Any?, message: String) {
            throw IOException(message + value)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIOExceptionWithValue(value: Any?, message: String) {
            throw IOException(message + value)
        }

        @JvmStatic
        fun throwIllegalStateException(value: Any?, extra: Any?, message: String) {
            throw IllegalStateException(message + value + extra)
        }

        // Throws a checked IOException without declaring it
        @JvmStatic
        fun throwIOExceptionUnchecked(value: Any?, extra: Any?, message: String) {
            throw IOException(message + value + extra)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIOExceptionWithValues(value: Any?, extra: Any?, message: String) {
            throw IOException(message + value + extra)
        }

        @JvmStatic
        fun throwIllegalArgumentException(message: String, value: Any?, extra: Any?, extra2: Any?, separator: Int) {
            // The separator is converted to a character and appended last; for example, separator
            // 41 appends ')'.
            throw IllegalArgumentException(message + value + extra + extra2 + separator.toChar())
        }
    }
}
