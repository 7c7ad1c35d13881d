/*
 * Runs one of two suspendable file operations as a resumable state machine. invoke builds a fresh
 * task that holds the call's argument array and starts it. On its first pass, invokeSuspend reads
 * those arguments, hands the work to a suspending helper, and returns either the suspension marker
 * or the finished result. The label field records progress, so a later resume with the helper's
 * outcome takes the second branch, which rethrows any failure and returns. Both paths share the
 * owner passed in at construction.
 */
package unnamed

import expo.modules.filesystem.DownloadOptions
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.filesystem.WriteOptions
import expo.modules.kotlin.types.Either
import java.net.URI
import kotlin.coroutines.Continuation

// variant == 0 downloads a file, any other value writes contents to a file
class FileSystemTask(
    completion: Continuation<Any?>?,
    @JvmField val owner: FileSystemTaskOwner,
    @JvmField val variant: Int,
) : SuspendLambdaBase(3, completion), TriFunction {
    /**
     * Step counter: 0 before the first pass and 1 after handing off to the helper; any other value
     * reaches the illegal-state branch.
     */
    @JvmField
    var label = 0

    /**
     * Argument array filled by invoke; it is cleared once its entries are read, so they are not
     * held across the suspension.
     */
    @JvmField
    var savedArgs: Array<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspension = CoroutineMarkers.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val args = savedArgs
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // Expects url, destination, options and temporary path at indexes 0 to 3;
                        // a shorter array or a wrong type throws.
                        val url: URI = args!![0] as URI
                        val destination: FileSystemPath = args!![1] as FileSystemPath
                        val options: DownloadOptions = args!![2] as DownloadOptions
                        val tmpDownloadFilePath: String = args!![3] as String
                        val client = owner.client
                        val listener: DownloadListener = DownloadListener(owner)
                        savedArgs = null
                        // Set before calling the helper so that a resume after suspension lands in
                        // step 1.
                        label = 1
                        val downloadResult = FileDownloader.downloadFile(url, destination, options, tmpDownloadFilePath, client, listener, this)
                        return if (downloadResult === suspension) suspension else downloadResult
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
                        val file: FileSystemFile = args!![0] as FileSystemFile
                        val contents: Either<*, *> = args!![1] as Either<*, *>
                        val options: WriteOptions = args!![2] as WriteOptions
                        val block = FileSystemLambda(owner, file, contents, options, null, 3)
                        savedArgs = null
                        label = 1
                        // If withContext finishes without suspending, control falls through to the
                        // return Unit below.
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
     * Only p2 (argument array) and p3 (continuation) are used; p1 is ignored. Each call builds a
     * new task, so this instance's own label and savedArgs stay untouched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val args = p2 as Array<Any?>?
        val continuation = p3 as Continuation<Any?>?
        when (variant) {
            0 -> {
                val task = FileSystemTask(continuation, owner, 0)
                task.savedArgs = args
                return task.invokeSuspend(Unit)
            }
            else -> {
                val task = FileSystemTask(continuation, owner, 1)
                task.savedArgs = args
                return task.invokeSuspend(Unit)
            }
        }
    }
}
