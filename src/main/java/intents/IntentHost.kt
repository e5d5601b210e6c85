package intents

import android.content.Intent
import android.content.pm.PackageManager

/**
 * What an intent is routed to; an activity's own getPackageManager and startActivity meet it.
 */
interface IntentHost {
    fun getPackageManager(): PackageManager

    fun startActivity(intent: Intent)
}
