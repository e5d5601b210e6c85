/*
 * Writes a crash-level log built from a message, with user and session info attached, as a
 * crash-type event when invoked with a context and filter. Unlike the crash event task, it flags
 * the entry as not a crash, skips trace bundling and records the calling thread's name.
 */
package app.eventwriter

import app.storage.event.EventFilter
import app.storage.event.EventType

internal class CrashLogEventWriteTask(
        private val parent: WriteContext,
        private val message: String,
        private val attributes: LinkedHashMap<String, Any?>,
        private val timestamp: Long?,
        private val source: String,
        private val userInfo: UserInfo,
        private val sessionInfo: SessionInfo
) : (DatadogContext, EventFilter) -> Unit {

    override operator fun invoke(datadogContext: DatadogContext, eventBatchWriter: EventFilter) {
        val event = parent.logGenerator.generateLog(
                // crash level
                level = 9,
                message = message,
                throwable = null,
                attributes = attributes,
                tags = emptySet(),
                timestamp = timestamp!!,
                threadName = Thread.currentThread().name,
                datadogContext = datadogContext,
                loggerName = source,
                isCrash = false,
                bundleWithTraces = false,
                attachNetworkInfo = true,
                userInfo = userInfo,
                sessionInfo = sessionInfo
        )

        // Stored under the crash type even though the entry itself is not flagged as a crash.
        parent.dataWriter.write(eventBatchWriter, event, EventType.CRASH)
    }
}
