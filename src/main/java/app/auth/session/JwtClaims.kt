/*
 * Decodes the middle, payload segment of a JWT into DataClaims and builds a DomainAccount from it.
 * parseClaims splits the token on dots, Base64URL-decodes the payload, parses it as a JSON object
 * with Gson and copies a fixed set of claim names into DataClaims. toAuthUser builds on
 * parseClaims and also needs a subject claim.
 */
package app.auth.session

import android.util.Base64

import com.google.gson.JsonParser
import com.belronex.core.data.model.auth.DataClaims

import app.auth.user.DomainAccount

/**
 * Reads the claims from the payload part of a JWT; the signature is not verified.
 */
internal class JwtClaims {

    fun parseClaims(token: String?): DataClaims? {
        // Returns null for a null token or one that does not split into exactly three
        // dot-separated parts; for example "a.b" yields null. Malformed Base64 or a payload that
        // is not a JSON object throws instead of returning null.
        return token
            ?.split(".")
            ?.takeIf { it.size == 3 }
            ?.get(1)
            ?.let { base64JwtPayload ->
                Base64
                    .decode(
                        base64JwtPayload,
                        Base64.URL_SAFE
                    )
                    .toString(Charsets.UTF_8)
                    .let { claims ->
                        val jsonClaims = JsonParser.parseString(claims).asJsonObject
                        // A claim missing from the payload becomes null. A claim present with
                        // another JSON type, such as a plain string for aud, makes its accessor
                        // throw.
                        DataClaims(
                            acr = jsonClaims["acr"]?.asString,
                            at_hash = jsonClaims["at_hash"]?.asString,
                            aud = jsonClaims["aud"]?.asJsonArray?.map { it.asString },
                            auth_time = jsonClaims["auth_time"]?.asLong,
                            exp = jsonClaims["exp"]?.asLong,
                            iat = jsonClaims["iat"]?.asLong,
                            iss = jsonClaims["iss"]?.asString,
                            jti = jsonClaims["jti"]?.asString,
                            nonce = jsonClaims["nonce"]?.asString,
                            rat = jsonClaims["rat"]?.asLong,
                            sid = jsonClaims["sid"]?.asString,
                            sub = jsonClaims["sub"]?.asString,
                            name = jsonClaims["name"]?.asString,
                            family_name = jsonClaims["family_name"]?.asString,
                            given_name = jsonClaims["given_name"]?.asString,
                            phone_number = jsonClaims["phone_number"]?.asString,
                            email = jsonClaims["email"]?.asString,
                            email_verified = jsonClaims["email_verified"]?.asBoolean
                        )
                    }
            }
    }

    fun toAuthUser(token: String?): DomainAccount? {
        // Yields null unless the token parses and carries a sub claim; name and phone_number may
        // still be null.
        return parseClaims(token)?.let { claims ->
            claims.sub?.let { sub ->
                DomainAccount(sub, claims.name, claims.phone_number)
            }
        }
    }
}
