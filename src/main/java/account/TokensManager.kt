package account

import tokens.AuthTokens

/**
 * Makes the token set of a finished token exchange; null when the exchange gave no ID or refresh
 * token, so nothing is signed in.
 */
object TokensManager {
    fun updateTokenStore(providerName: String, idToken: String?, refreshToken: String?, accessToken: String? = null): AuthTokens? {
        if (idToken == null || refreshToken == null) return null
        return AuthTokens(accessToken = accessToken, refreshToken = refreshToken, idToken = idToken)
    }
}
