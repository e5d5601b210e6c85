package app.util

import app.util2.dispatch

/** Hands a result to a callback where the SDK's thread option says, never inline. */
object Dispatcher {
    @JvmStatic
    fun <T> deliver(handler: T?, result: (T) -> Unit) = handler.dispatch(result)
}
