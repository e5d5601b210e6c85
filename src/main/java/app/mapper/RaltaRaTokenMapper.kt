/*
 * Maps the token response to the domain token from its fleetEngine part.
 */
package app.mapper

import app.sdktoken.DomainRaltaRaToken
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse

/**
 * Without fleetEngine, both fields come out null.
 */
fun RaltaRaTokenResponse.toDomain(): DomainRaltaRaToken =
    DomainRaltaRaToken(token = fleetEngine?.token, expirationTimestamp = fleetEngine?.tokenExpiryMs)
