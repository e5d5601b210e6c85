package app.prefs

import android.content.SharedPreferences

/**
 * The chat SDK's local-cache preferences (sync tokens, synced channel URLs, sync flags). The file
 * is opened by LocalCachePrefsLoader; before that every read answers null and writes are dropped.
 */
object AppPreferences {
    @JvmField
    @Volatile
    var preferences: SharedPreferences? = null

    fun getString(key: String): String? = preferences?.takeIf { it.contains(key) }?.getString(key, null)

    fun getBoolean(key: String): Boolean? = preferences?.takeIf { it.contains(key) }?.getBoolean(key, false)

    fun getInt(key: String): Int? = preferences?.takeIf { it.contains(key) }?.getInt(key, 0)

    fun getLong(key: String): Long? = preferences?.takeIf { it.contains(key) }?.getLong(key, 0L)

    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }
}
