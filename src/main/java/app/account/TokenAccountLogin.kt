/*
 * Logs an account in from auth tokens: it parses an account from the ID token, checks it with the
 * booking state source, then stores the tokens.
 */
package app.account

import account.PreferenceStore
import app.bookingflow.BookingStateSource
import com.belronex.core.data.model.auth.Tokens
import error.AppError
import app.result.Outcome
import app.auth.session.toAuthUser
import tokens.AuthTokens

class TokenAccountLogin(
    private val session: PreferenceStore,
    private val accountLookup: BookingStateSource
) {

    fun loginWithTokens(tokens: AuthTokens): Outcome {
        val domainAccount = tokens.idToken.toAuthUser()
            ?: return Outcome.Failure(AppError(message = "Failed to parse account from tokens"))

        // A null result here throws NoWhenBranchMatchedException rather than returning a Failure,
        // and nothing is stored.
        accountLookup.validateBooking(domainAccount) ?: throw NoWhenBranchMatchedException()

        val data = Tokens(
            accessToken = tokens.accessToken,
            refreshToken = tokens.refreshToken,
            idToken = tokens.idToken,
        )

        session.storeTokens(data)
        return Outcome.Empty
    }
}
