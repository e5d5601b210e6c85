package app.bookingflow

import android.content.Intent
import app.payment2.PaymentInput

/**
 * Suspending entry points for starting an intent, submitting a payment input, or fetching by a
 * string key.
 */
interface IntentLauncher {
    suspend fun launchIntent(intent: Intent)
    suspend fun submitRequest(request: PaymentInput)
    suspend fun fetchByKey(intent: String)
}
