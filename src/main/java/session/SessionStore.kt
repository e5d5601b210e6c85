package session

import account.PreferenceStore
import com.belronex.core.data.model.auth.Tokens

/**
 * The signed-in session: the token set that the preference store keeps. Clearing it signs the user
 * out on this device, so the next read finds no tokens.
 */
class SessionStore(private val tokenStore: PreferenceStore) {
    fun clear() = tokenStore.storeTokens(Tokens(null, null, null))
}
