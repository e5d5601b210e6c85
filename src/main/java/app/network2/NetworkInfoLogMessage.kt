package app.network2

import java.io.Closeable
import java.util.Locale
import kotlin.jvm.internal.Lambda

// Shared by two message builders; caseIndex selects which body runs.
class NetworkInfoLogMessage(
    private val payload: Any?,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * caseIndex 0 formats payload as a String, and null prints as "null". Any other value closes
     * payload as a Closeable and returns Unit.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> String.format(
            Locale.US,
            "Error while trying to deserialize the NetworkInfo: %s",
            payload as String?
        )

        else -> {
            (payload as Closeable?)?.close()
            Unit
        }
    }
}
