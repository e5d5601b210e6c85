package app.auth.domain

import app.auth.model.DomainTokens

/**
 * Authenticated carries the tokens and Error an optional cause; every other state is a singleton
 * without data.
 */
sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    data class Authenticated(val tokens: DomainTokens) : AuthState()
    data class Error(val error: error.AppError? = null) : AuthState()
    object LoggedOut : AuthState()
    object Refreshing : AuthState()
    object Cancelled : AuthState()
    object Expired : AuthState()

    // The auth state checker and its readers name the signed-in and signed-out states so.
    typealias LoggedIn = Authenticated
    typealias Unauthenticated = LoggedOut
}
