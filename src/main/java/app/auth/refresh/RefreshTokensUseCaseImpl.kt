/*
 * Refreshes a session by choosing a refresh token, exchanging it through authApi, and passing the
 * returned tokens to sessionManager. A missing token and a failed exchange each come back as
 * Outcome.Failure with its own message.
 */
package app.auth.refresh

import account.PreferenceStore
import app.account.TokenAccountLogin
import app.bookingflow.IntentLauncher
import app.result.Outcome
import app.result.Result
import auth.AuthResult as RefreshResponse
import error.AppError
import tokens.readTokens

internal class RefreshTokensUseCaseImpl(
    private val authApi: IntentLauncher,
    private val tokenStore: PreferenceStore,
    private val sessionManager: TokenAccountLogin,
) {

    suspend fun refresh(refreshToken: String?): Outcome {
        // Without an explicit token, fall back to the stored one
        val token = refreshToken ?: when (val tokens = readTokens(tokenStore)) {
            is Result.SuccessResult -> tokens.data.refreshToken
            else -> null
        }
        return if (token != null)
            // Only a Success response logs in; the login result is discarded and Outcome.Empty is
            // returned. Any other response becomes a failure.
            when (val response = authApi.fetchByKey(token)) {
                is RefreshResponse.Success -> sessionManager.loginWithTokens(response.tokens)
                    .let { _ -> Outcome.Empty }

                else -> Outcome.Failure(AppError("Failed to refresh"))
            }
        else
            Outcome.Failure(AppError("Failed to get refresh token"))
    }
}
