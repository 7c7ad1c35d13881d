package unnamed

import expo.modules.audio.AudioRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * variant 0 holds an AudioRecorder and variant 1 holds a TimedOperation. The public constructors
 * keep the two matched.
 */
class RecorderStopCoroutine private constructor(
    private val variant: Int,
    private val targetTime: Long,
    private val target: Any
) {
    constructor(targetTime: Long, recorder: AudioRecorder) : this(0, targetTime, recorder)

    constructor(operation: TimedOperation, targetTime: Long) : this(1, targetTime, operation)

    suspend fun invoke() {
        when (variant) {
            0 -> {
                val recorderRef = target as AudioRecorder
                val remaining = targetTime - recorderRef.getCurrentTime()
                // A negative wait is clamped, so a targetTime of 5000 against a current time of 5200 waits
                // 0 ms.
                delay(if (remaining < 0L) 0L else remaining)
                // Recording stops only if it is still running after the wait.
                if (recorderRef.isRecording) {
                    recorderRef.stopRecording()
                }
            }
            else -> {
                withContext(Dispatchers.Main) {
                    (target as TimedOperation).runOnMain(targetTime)
                }
            }
        }
    }
}
