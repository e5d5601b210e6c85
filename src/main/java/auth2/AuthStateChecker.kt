/*
 * Derives the current AuthState from tokens read out of a PreferenceStore, treating a read failure
 * or incomplete tokens as Unauthenticated.
 */
package auth2

import account.PreferenceStore
import app.auth.domain.AuthState
import app.auth.model.DomainTokens
import app.result.ErrorResult
import app.result.SuccessResult
import com.belronex.core.data.model.auth.Tokens
import tokens.readTokens

class AuthStateChecker(private val tokenStorage: PreferenceStore) {
    fun checkAuthState(): AuthState = when (val tokens = readTokens(tokenStorage)) {
        is SuccessResult ->
            when {
                // Both the refresh and id tokens must be non-null; the access token is not checked
                // before it goes into DomainTokens.
                tokens.data.refreshToken != null && tokens.data.idToken != null ->
                    AuthState.Authenticated(DomainTokens(tokens.data.accessToken, tokens.data.refreshToken, tokens.data.idToken))
                else -> AuthState.Unauthenticated
            }
        is ErrorResult -> AuthState.Unauthenticated
    }
}
