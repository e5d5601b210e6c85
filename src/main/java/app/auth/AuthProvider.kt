package app.auth

import domain.user.DomainUser
import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * Tells crash reporting which user is signed in, so its reports name the user's id.
 */
class AuthProvider {
    fun identify(user: DomainUser) {
        Sentry.setUser(User().apply { id = user.id })
    }
}
