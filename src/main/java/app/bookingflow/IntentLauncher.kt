/*
 * Suspending contract that turns an Intent, a payment input or a string key into an AuthResult;
 * key lookups may yield null.
 */
package app.bookingflow

import android.content.Intent
import auth.AuthResult
import auth.PaymentInput

interface IntentLauncher {
    suspend fun launchIntent(intent: Intent?): AuthResult
    suspend fun submitRequest(request: PaymentInput): AuthResult
    suspend fun fetchByKey(intent: String): AuthResult?
}
