/*
 * Runs callbacks on the thread the SDK options choose, and reads file sizes on a helper thread.
 * dispatch ignores a null receiver and wraps the block with the caller's stack trace. After SDK
 * initialization it sends the block to the options executor or the main handler according to
 * threadOption; before initialization it always posts to the main handler.
 */
package app.util2

import app.async.Defaults
import app.async.NamedThreadFactory
import app.chat2.SendbirdSdk
import app.logging2.Logger2
import app.options.ThreadOption
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

fun <T> T?.dispatch(block: (T) -> Unit) {
    // Kept so that a failure in [block] also shows where it was dispatched from.
    val callerStackTrace = Thread.currentThread().stackTrace
    if (this == null) {
        return
    }

    if (SendbirdSdk.isInitialized) {
        val options = SendbirdSdk.getComponent(true).context.options
        @Suppress("UNCHECKED_CAST")
        val runnable = StackTraceRestoringRunnable(block as (Any?) -> Unit, this, callerStackTrace)
        when (options.threadOption) {
            ThreadOption.NEW_THREAD -> options.executor.execute(runnable)
            ThreadOption.UI_THREAD -> Defaults.mainHandler.post { runnable.run() }
            else -> {}
        }
    } else {
        Defaults.mainHandler.post {
            try {
                block(this)
            } catch (e: Throwable) {
                // Appends the dispatching thread's frames so the rethrown error shows where
                // dispatch was called as well as where it failed.
                e.stackTrace = e.stackTrace + callerStackTrace
                throw e
            }
        }
    }
}

fun File.getFileSize(): Int {
    val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("fi-sz"))
    return try {
        // The length is read on a single-use named thread; get blocks until it returns, and any
        // failure is logged and gives 0.
        executor.submit(Callable { length().toInt() }).get()
    } catch (e: Exception) {
        Logger2.dev("Failed to calculate the file size", e)
        0
    } finally {
        executor.shutdown()
    }
}
