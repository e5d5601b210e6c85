package intents

import android.content.Intent

/**
 * Routes an intent to the host: started there when an activity on the device takes it.
 */
object IntentRouting {
    /**
     * Gives whether the intent was started.
     */
    @JvmStatic
    fun handle(host: IntentHost, intent: Intent): Boolean {
        if (intent.resolveActivity(host.getPackageManager()) == null) return false
        host.startActivity(intent)
        return true
    }
}
