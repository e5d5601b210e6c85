package app.auth.session

import app.auth.user.DomainAccount
import com.belronex.core.data.model.auth.DataClaims

/** The account an ID token names, read from its claims; null when it names none. */
fun String?.toAuthUser(): DomainAccount? = JwtClaims().toAuthUser(this)

/** The claims of a JWT's payload; null when the token is null or not three dot-separated parts. */
fun parseClaims(token: String?): DataClaims? = JwtClaims().parseClaims(token)
