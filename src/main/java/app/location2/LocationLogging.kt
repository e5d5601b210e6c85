package app.location2

import android.util.Log

/** Logs a message of the location use cases under the caller's class name. */
internal fun Any.logMessage(message: String) {
    Log.d(this::class.java.simpleName, message)
}

/** Logs a warning of the location use cases under the caller's class name. */
internal fun Any.logWarning(message: String) {
    Log.w(this::class.java.simpleName, message)
}
