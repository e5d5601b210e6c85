/*
 * Holds the current user's session key and its services, and saves each key it accepts through
 * SessionKeyPrefs. setSessionKey keeps the held key when its top service weight beats the new
 * key's. SessionFactory.restore rebuilds a handler from preferences: it checks the stored seed
 * against the user id, then decrypts and parses the stored key. A missing or mismatched seed, or
 * data that fails to decrypt, gives a handler whose key is null.
 */
package app.session3

import android.util.Base64
import app.session.SessionCipher
import channeltype.ChannelType
import com.google.gson.JsonObject
import app.logging3.Logger2 as Logger
import serialization.JsonMapper

data class SessionHandler(
    var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs,
    private val userId: String
) {
    /**
     * Synchronized, so the compare and the replace act as one step. Only the highest weight on
     * each side counts. Current weights [3] against new [2, 1] keeps the current key and returns
     * false. Equal weights replace it, and so does a new key with no services.
     */
    @Synchronized
    fun setSessionKey(newSessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.debug(">> Session::setSessionKey(), current service=${sessionKeyInfo?.services}, new service=${newSessionKeyInfo.services}")

        val currentSessionKeyInfo = sessionKeyInfo
        if (currentSessionKeyInfo != null) {
            // A stored key with no services has no weight and is always replaced.
            val currentWeight = currentSessionKeyInfo.services.maxOfOrNull { it.weight }
            val newWeight = newSessionKeyInfo.services.maxOfOrNull { it.weight }
            if (currentWeight != null && newWeight != null && currentWeight > newWeight) {
                Logger.debug("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        sessionKeyInfo = newSessionKeyInfo
        // Saved only when accepted, so the stored key matches the one in memory.
        SessionKeyPrefs.saveSessionKey(newSessionKeyInfo, sessionKeyPrefs, userId)
        return true
    }

    override fun toString(): String =
        "Session(userId=$userId, sessionKeyInfo=$sessionKeyInfo, sessionKeyPrefs=$sessionKeyPrefs)"

    object SessionFactory {
        fun restore(userId: String, sessionKeyPrefs: SessionKeyPrefs): SessionHandler {
            // The seed is the Base64 form of the user id; data stored for another user is cleared
            val seed = sessionKeyPrefs.preferences.getString(SessionHandler.PREFERENCE_KEY_SEED, null)?.takeIf { it.isNotEmpty() }
                ?.let {
                    // A missing or empty seed never reaches this check and leads to a handler with
                    // no key.
                    if (Base64.encodeToString(userId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) != it) {
                        sessionKeyPrefs.preferences.edit().clear().apply()
                        null
                    } else {
                        it
                    }
                }

            // The seed is also the decryption input, so nothing is decrypted without a matching
            // seed.
            val storedSessionKey = if (seed != null) sessionKeyPrefs.getStoredSessionKey() else null
            val sessionKeyInfo = if (seed != null && storedSessionKey != null) {
                try {
                    // version is 2 for the V2 entry and 1 for the older entry, as
                    // getStoredSessionKey reports it.
                    val (encodedData, version) = storedSessionKey
                    val data = SessionCipher.decrypt(version, seed, encodedData)
                    run {
                        val sessionKeyObj: JsonObject = try {
                            JsonMapper.fromJson(JsonObject::class.java, data)
                        } catch (_: Exception) {
                            // Data that is not JSON is taken as a bare session key
                            return@run SessionKeyInfo(data, listOf(ChannelType.Chat, ChannelType.Feed))
                        }
                        // Returns null if session_key or services is missing from the object.
                        SessionKeyInfo.SessionKeyInfoParser.parse(sessionKeyObj)
                    }
                } catch (exp: Exception) {
                    // Any decrypt or parse failure is logged and leaves the handler without a key.
                    // The exception does not reach the caller.
                    Logger.logThrowable(Logger.defaultTag, exp)
                    null
                }
            } else null

            return SessionHandler(sessionKeyInfo?.let { SessionKeyInfo(it.sessionKey, it.services) }, sessionKeyPrefs, userId)
        }
    }

    companion object {
        const val PREFERENCE_KEY_SEED = "PREFERENCE_KEY_SEED"
        const val PREFERENCE_KEY_SESSION_KEY = "PREFERENCE_KEY_SESSION_KEY"
        /**
         * saveSessionKey writes this entry. The older key is read only when this entry is absent.
         */
        const val PREFERENCE_KEY_SESSION_KEY_V2 = "PREFERENCE_KEY_SESSION_KEY_V2"
    }
}
