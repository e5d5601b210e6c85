package app.prefs

import android.content.SharedPreferences

/**
 * The chat SDK's user-lifecycle preferences, opened by LazyValueCallable.
 */
object PreferencesHolder {
    @JvmField
    @Volatile
    var sharedPreferences: SharedPreferences? = null
}
