package account

import app.prefs.AppPreferences
import app.prefs.PrefKeys
import app.result.Result
import com.belronex.core.data.model.auth.Tokens
import custom.fields.store.CustomFieldsStore
import error.AppError

class PreferenceStore(private val persistenceSecured: CustomFieldsStore, private val persistence: CustomFieldsStore) {
    /**
     * Returns null rather than the default when the read fails; only the non-secured store is
     * read.
     */
    fun readString(key: String, defaultValue: String): String? {
        return (persistence.getString(key, defaultValue) as? Result.SuccessResult<String>)?.data
    }

    /** Keeps the signed-in token set in the secured store. */
    fun storeTokens(tokens: Tokens) {
        persistenceSecured.storeCustomField(ACCESS_TOKEN, tokens.accessToken, null)
        persistenceSecured.storeCustomField(REFRESH_TOKEN, tokens.refreshToken, null)
        persistenceSecured.storeCustomField(ID_TOKEN, tokens.idToken, null)
    }

    /** The stored token set; an error while no ID token is stored. */
    fun readTokens(): Result<Tokens> {
        val idToken = secured(ID_TOKEN) ?: return Result.ErrorResult(AppError("No stored tokens"))
        return Result.SuccessResult(Tokens(secured(ACCESS_TOKEN), secured(REFRESH_TOKEN), idToken))
    }

    private fun secured(key: String): String? =
        (persistenceSecured.getString(key, null) as? Result.SuccessResult<String?>)?.data

    companion object PrefsReader {
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val ID_TOKEN = "ID_TOKEN"

        /** A value of the chat SDK's own preferences, null before they are opened or when unset. */
        fun getString(prefs: PrefKeys, key: String): String? = prefs.preferences?.getString(key, null)

        /** A number of the chat SDK's local-cache preferences, null before they are opened or when unset. */
        fun getLong(prefs: AppPreferences, key: String): Long? = prefs.getLong(key)

        fun putLong(prefs: AppPreferences, key: String, value: Long) = prefs.putLong(key, value)
    }
}
