package app.prefs

import android.content.SharedPreferences

/**
 * The chat SDK's app-lifecycle preferences, opened by LifecyclePrefsLoader.
 */
object PrefKeys {
    @JvmField
    @Volatile
    var preferences: SharedPreferences? = null
}
