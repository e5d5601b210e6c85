package app.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicLong

/** Shared pieces of the chat SDK: the request id counter and the main thread's handler. */
object Defaults {
    /** Each request or pending message takes the next value as its id. */
    @JvmField
    val requestCounter = AtomicLong(0)

    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The form of a chat host: a scheme, then the host (and port). */
    @JvmField
    val HOST_PATTERN = regex.RegexPattern("^(https?|wss?)://[^/]+")
}
