/*
 * Keeps a SessionStore; the JwtClaims argument is accepted but never stored.
 */
package app.auth.session

import session.SessionStore

internal class AuthStore constructor(
    private val store: SessionStore,
    jwtClaims: JwtClaims,
)
