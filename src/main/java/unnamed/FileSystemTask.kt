package unnamed

import expo.modules.filesystem.DownloadOptions
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.filesystem.WriteOptions
import expo.modules.kotlin.types.Either
import java.net.URI
import kotlin.coroutines.Continuation

// asInputStream == 0 downloads a file, any other value writes contents to a file
class FileSystemTask(
    content: Continuation<Any?>?,
    @JvmField val `this$0`: FileSystemTaskOwner,
    @JvmField val asInputStream: Int,
) : SuspendLambdaBase(3, content), TriFunction {
    @JvmField
    var label = 0

    @JvmField
    var savedArgs: Array<Any?>? = null

    /**
     * State machine: label 0 unpacks savedArgs and starts the work, label 1 is the resume point
     * that receives the finished result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspension = CoroutineMarkers.COROUTINE_SUSPENDED
        when (asInputStream) {
            0 -> {
                val args2 = savedArgs
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // Download arguments arrive in this order: URI, destination, options,
                        // temporary file path.
                        val url: URI = args2!![0] as URI
                        val destination: FileSystemPath = args2!![1] as FileSystemPath
                        val options2: DownloadOptions = args2!![2] as DownloadOptions
                        val tmpDownloadFilePath: String = args2!![3] as String
                        val downloadResumable = `this$0`.client
                        val listener: DownloadListener = DownloadListener(`this$0`)
                        // Cleared before suspending so this object no longer holds the arguments
                        // while the download runs.
                        savedArgs = null
                        // Set before the call so a later resume lands in branch 1 rather than
                        // starting again.
                        label = 1
                        val result = FileDownloader.downloadFile(url, destination, options2, tmpDownloadFilePath, downloadResumable, listener, this)
                        // The suspension marker means the result arrives later through this
                        // continuation; any other value is the finished result.
                        return if (result === suspension) suspension else result
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                val args = savedArgs
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // Write arguments arrive in this order: file, contents, options.
                        val file: FileSystemFile = args!![0] as FileSystemFile
                        val contents: Either<*, *> = args!![1] as Either<*, *>
                        val options: WriteOptions = args!![2] as WriteOptions
                        val block = FileSystemLambda(`this$0`, file, contents, options, null, 3)
                        savedArgs = null
                        label = 1
                        // The write runs on the IO dispatcher; if it finishes without suspending,
                        // control falls through to return Unit.
                        if (CoroutineBuilders.withContext(IoDispatcher.INSTANCE, block, this) === suspension) return suspension
                    }
                    1 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    /**
     * p1 is ignored. Each call builds a fresh instance, so concurrent calls never share label or
     * savedArgs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val args = p2 as Array<Any?>?
        val continuation = p3 as Continuation<Any?>?
        when (asInputStream) {
            0 -> {
                val sfc = FileSystemTask(continuation, `this$0`, 0)
                sfc.savedArgs = args
                return sfc.invokeSuspend(Unit)
            }
            else -> {
                val sfc = FileSystemTask(continuation, `this$0`, 1)
                sfc.savedArgs = args
                return sfc.invokeSuspend(Unit)
            }
        }
    }
}
