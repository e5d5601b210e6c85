package prefs

import android.content.SharedPreferences

/**
 * Keeps a preferences file to one application id: when the stored id is another one, what the
 * file held belongs to that application and is cleared before [appId] is stored.
 */
fun SharedPreferences.syncAppId(appId: String) {
    if (getString("PREFERENCE_KEY_APP_ID", null) == appId) return
    edit().clear().putString("PREFERENCE_KEY_APP_ID", appId).apply()
}
