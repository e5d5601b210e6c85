package intents

import android.content.Intent
import android.content.pm.PackageManager

/**
 * What an intent is routed to; an activity's own package manager and startActivity meet it.
 */
interface IntentHost {
    val packageManager: PackageManager

    fun startActivity(intent: Intent)
}
