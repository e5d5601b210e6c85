/*
 * Wraps the keystore preferences that hold the seed and the encrypted session key.
 * getStoredSessionKey returns the encrypted text with its format version and prefers the V2 entry.
 * saveSessionKey writes the Base64 seed of the user id and encrypts a JSON object of key and
 * services with version 2. It also removes the older entry. SessionHandler.SessionFactory.restore
 * reads back what this writes.
 */
package app.session3

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.logging3.LogLevel
import app.logging3.Logger2 as Logger
import app.session.SessionCipher
import com.google.gson.JsonObject

class SessionKeyPrefs(context: Context) {
    /**
     * The preferences file opens on first access.
     */
    private val preferencesLazy = lazy { context.getSharedPreferences("com.sendbird.sdk.messaging.keystore", Context.MODE_PRIVATE) }
    val preferences: SharedPreferences by preferencesLazy

    fun getStoredSessionKey(): Pair<String, Int>? {
        // A V2 entry that exists but is empty gives null; it does not fall back to the older
        // entry.
        return if (preferences.contains(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY_V2)) {
            preferences.getString(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY_V2, null)?.takeIf { it.isNotEmpty() }
                ?.let { Pair(it, 2) }
        } else if (preferences.contains(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY)) {
            preferences.getString(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY, null)?.takeIf { it.isNotEmpty() }
                ?.let { Pair(it, 1) }
        } else null
    }

    companion object {
        fun saveSessionKey(newSessionKeyInfo: SessionKeyInfo, sessionKeyPrefs: SessionKeyPrefs, userId: String) {
            try {
                val rawSeed = userId.toByteArray(Charsets.UTF_8)
                val encodedSeed = Base64.encodeToString(rawSeed, Base64.NO_WRAP)
                sessionKeyPrefs.preferences.edit().putString(SessionHandler.Companion.PREFERENCE_KEY_SEED, encodedSeed).apply()
                val sessionKeyObject = JsonObject()
                sessionKeyObject.addProperty("session_key", newSessionKeyInfo.sessionKey)
                // Services are joined by their value strings with commas, the form that
                // SessionKeyInfoParser splits again.
                sessionKeyObject.addProperty("services", newSessionKeyInfo.services.joinToString(",", transform = ServiceValueMapper))
                val encryptedSessionKey = SessionCipher.encrypt(2, encodedSeed, sessionKeyObject.toString())
                // Removing the older entry in the same edit leaves only the V2 form stored.
                sessionKeyPrefs.preferences.edit().putString(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY_V2, encryptedSessionKey).remove(SessionHandler.Companion.PREFERENCE_KEY_SESSION_KEY).apply()
            } catch (exp: Exception) {
                // Failures are logged and swallowed, so a key that setSessionKey accepted can stay
                // in memory without being saved.
                Logger.dispatch(LogLevel.ERROR, Logger.defaultTag.tag(), Logger.stackTraceToString(exp))
            }
        }
    }
}
