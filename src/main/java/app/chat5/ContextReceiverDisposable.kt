/*
 * On dispose, unregisters ReceiverHolder.receiver from the context and swallows any exception, for
 * example when it was never registered.
 */
package app.chat5

import androidx.compose.runtime.DisposableEffectResult
import android.content.Context
import app.download.ReceiverHolder

class ContextReceiverDisposable(
    val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        try {
            context.unregisterReceiver(ReceiverHolder.receiver)
        } catch (_: Exception) {
        }
    }
}
