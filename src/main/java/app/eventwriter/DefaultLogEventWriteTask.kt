/*
 * Writes a verbose-level log entry for a named logger as a default-type event, stamped with the
 * calling thread's name and bundled with traces.
 */
package app.eventwriter

import android.util.Log
import app.storage.event.EventFilter
import app.storage.event.EventType

internal class DefaultLogEventWriteTask(
        private val parent: WriteContext,
        private val message: String,
        private val attributes: LinkedHashMap<String, Any?>,
        private val timestamp: Long?,
        private val loggerName: String
) : (DatadogContext, EventFilter) -> Unit {

    override operator fun invoke(datadogContext: DatadogContext, eventBatchWriter: EventFilter) {
        // Only the listed arguments are passed, so user, session and thread details take whatever
        // defaults generateLog declares; the timestamp must be non-null by the time this runs.
        val event = parent.logGenerator.generateLog(
                level = Log.VERBOSE,
                message = message,
                throwable = null,
                attributes = attributes,
                tags = emptySet(),
                timestamp = timestamp!!,
                threadName = Thread.currentThread().name,
                datadogContext = datadogContext,
                loggerName = loggerName,
                isCrash = false,
                bundleWithTraces = true,
                attachNetworkInfo = true
        )

        parent.dataWriter.write(eventBatchWriter, event, EventType.DEFAULT)
    }
}
