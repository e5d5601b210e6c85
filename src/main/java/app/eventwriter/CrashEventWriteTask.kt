/*
 * Turns a captured crash event into a crash-level log entry and writes it as a crash-type event.
 * It runs as a callback that receives the current context and event filter. When the write is done
 * it releases the latch, so a caller waiting on it can continue.
 */
package app.eventwriter

import app.crash.model.CrashEvent
import app.storage.event.EventFilter
import app.storage.event.EventType
import java.util.concurrent.CountDownLatch

internal class CrashEventWriteTask(
        private val parent: WriteContext,
        private val eventData: CrashEvent.LogsEvent,
        private val tags: Map<String, Any?>,
        private val latch: CountDownLatch
) : (DatadogContext, EventFilter) -> Unit {

    /**
     * Tags become attributes while the tag set stays empty, and the crash's own timestamp, thread
     * and thread list are kept rather than the current ones.
     */
    override operator fun invoke(datadogContext: DatadogContext, eventBatchWriter: EventFilter) {
        val event = parent.logGenerator.generateLog(
                // crash level
                level = 9,
                message = eventData.message,
                throwable = eventData.throwable,
                attributes = tags,
                tags = emptySet(),
                timestamp = eventData.timestamp,
                threadName = eventData.threadName,
                datadogContext = datadogContext,
                loggerName = "crash",
                isCrash = true,
                bundleWithTraces = true,
                attachNetworkInfo = true,
                userInfo = null,
                sessionInfo = null,
                threads = eventData.threads
        )

        parent.dataWriter.write(eventBatchWriter, event, EventType.CRASH)
        latch.countDown()
    }
}
