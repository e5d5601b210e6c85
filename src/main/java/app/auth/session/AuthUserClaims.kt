package app.auth.session

import app.auth.user.DomainAccount

/** The account an ID token names, read from its claims; null when it names none. */
fun String?.toAuthUser(): DomainAccount? = JwtClaims().toAuthUser(this)
