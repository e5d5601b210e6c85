package auth

import error.AppError
import tokens.AuthTokens

/**
 * What a sign-in call comes to: a token exchange that stored tokens, a browser flow started, a
 * cancel, one of the server's named refusals, a failure, or nothing. The login screens read the
 * same results as LoginResult under their own names.
 */
sealed class AuthResult {
    data class Success(val tokens: AuthTokens) : AuthResult()
    object Started : AuthResult()
    object Empty : AuthResult()
    object Cancelled : AuthResult()
    object CorporationNotFound : AuthResult()
    object TooManyAttempts : AuthResult()
    object ChallengeExpired : AuthResult()
    data class Failure(val error: AppError) : AuthResult()

    typealias Completed = Success
    typealias Authorized = Started
    typealias NoAction = Empty
    typealias CorporationDoesNotExist = CorporationNotFound
}
