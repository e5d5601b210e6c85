/*
 * Contract for a network watcher: detach from a context and report NetworkInfo.
 */
package app.network2

import android.content.Context
import app.model.NetworkInfo

internal interface NetworkCallbackHandler {
    fun unregister(context: Context)
    fun getNetworkInfo(): NetworkInfo
}
