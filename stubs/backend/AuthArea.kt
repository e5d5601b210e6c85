// Part of the backend replacement (see Backend.kt): sign-in and tokens. An OpenID-style
// authorisation server in memory: discovery, an authorise step that signs a phone number or email
// in and hands back a code, a token endpoint for the code and refresh-token grants, revocation.
// Access tokens expire; id tokens are JWTs whose claims the app reads.
package backend

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AuthArea : Area() {
    private class Grant(val userId: String, val expiresAt: Long)
    private class Code(val userId: String, val clientId: String?, val nonce: String?)

    private val codes = HashMap<String, Code>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, String>()
    private val secret = randomToken().toByteArray()

    /** Seconds an access or id token lives. */
    var tokenLifetimeSeconds = 3600L
    var clock: () -> Long = System::currentTimeMillis

    init {
        get("/.well-known/openid-configuration", public = true) {
            val base = backend.baseUrl().trimEnd('/')
            Reply.ok(jsonOf(
                "issuer" to base,
                "authorization_endpoint" to "$base/oauth2/authorize",
                "token_endpoint" to "$base/oauth2/token",
                "revocation_endpoint" to "$base/oauth2/revoke",
                "end_session_endpoint" to "$base/oauth2/logout",
                "jwks_uri" to "$base/.well-known/jwks.json",
                "response_types_supported" to listOf("code"),
                "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("HS256"),
            ))
        }
        get("/oauth2/authorize", public = true) { call ->
            val login = call.query("login_hint") ?: Reply.bad("login_hint is required")
            val redirect = call.query("redirect_uri") ?: Reply.bad("redirect_uri is required")
            val code = issueCode(login, call.query("client_id"), call.query("nonce"))
            val state = call.query("state")?.let { "&state=" + java.net.URLEncoder.encode(it, "UTF-8") } ?: ""
            Reply(302, null, mapOf("Location" to "$redirect?code=$code$state"))
        }
        post("/oauth2/token", public = true) { call ->
            val form = call.form()
            when (form["grant_type"]) {
                "authorization_code" -> {
                    val code = codes.remove(form["code"]) ?: return@post oauthError("invalid_grant", "Unknown or used code")
                    Reply.ok(issueTokens(code.userId, code.clientId ?: form["client_id"], code.nonce))
                }
                "refresh_token" -> {
                    val userId = refreshTokens.remove(form["refresh_token"]) ?: return@post oauthError("invalid_grant", "Refresh token is not valid")
                    Reply.ok(issueTokens(userId, form["client_id"]))
                }
                else -> oauthError("unsupported_grant_type", "Unsupported grant type")
            }
        }
        post("/oauth2/revoke", public = true) { call ->
            revoke(call.form()["token"])
            Reply.ok(null)
        }
    }

    private fun oauthError(error: String, description: String) =
        Reply(400, jsonOf("error" to error, "error_description" to description))

    /** The sign-in step of the browser flow: the account for [login] (made on first sign-in) gets a one-time code. */
    fun issueCode(login: String, clientId: String? = null, nonce: String? = null): String {
        val userId = backend.area<UserArea>().accountFor(login)
        return randomToken().also { codes[it] = Code(userId, clientId, nonce) }
    }

    /** What the token endpoint answers for the code grant of [login]: a signed-in session. */
    fun signIn(login: String): JsonObject = synchronized(backend) { issueTokens(codes.remove(issueCode(login))!!.userId) }

    /** A new session for [userId]; the id token names [clientId] as its audience and carries the sign-in's [nonce]. */
    fun issueTokens(userId: String, clientId: String? = null, nonce: String? = null): JsonObject {
        val now = clock() / 1000
        val access = randomToken()
        val refresh = randomToken()
        accessTokens[access] = Grant(userId, (now + tokenLifetimeSeconds) * 1000)
        refreshTokens[refresh] = userId
        return jsonOf(
            "access_token" to access,
            "token_type" to "Bearer",
            "expires_in" to tokenLifetimeSeconds,
            "refresh_token" to refresh,
            "id_token" to idToken(userId, now, clientId, nonce),
            "scope" to "openid profile offline_access",
        )
    }

    private fun idToken(userId: String, now: Long, clientId: String?, nonce: String?): String {
        val user = backend.area<UserArea>().user(userId)
        val claims = jsonOf(
            "iss" to backend.baseUrl().trimEnd('/'),
            "sub" to userId,
            "aud" to listOf(clientId ?: "passenger-app"),
            "nonce" to nonce,
            "iat" to now,
            "auth_time" to now,
            "exp" to now + tokenLifetimeSeconds,
            "jti" to randomToken(),
            "phone_number" to user?.str("phone"),
            "email" to user?.str("email"),
            "email_verified" to (user?.get("emailVerified")?.asBoolean ?: false),
            "given_name" to user?.str("givenName"),
            "family_name" to user?.str("familyName"),
            "name" to listOfNotNull(user?.str("givenName"), user?.str("familyName")).joinToString(" ").ifEmpty { null },
        )
        // A claim the user has no value for is left out, not sent as null.
        claims.entrySet().removeIf { it.value.isJsonNull }
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$head.$body." + b64.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }

    /** The user that a live access token names. */
    fun userFor(accessToken: String): String? =
        accessTokens[accessToken]?.takeIf { it.expiresAt > clock() }?.userId

    /** Ends every live access token (of [userId] only, when given), as time running out does; refresh tokens stay good. */
    fun expireAccessTokens(userId: String? = null) = synchronized(backend) {
        accessTokens.replaceAll { _, g -> if (userId == null || g.userId == userId) Grant(g.userId, 0) else g }
    }

    fun revoke(token: String?) = synchronized(backend) {
        val userId = refreshTokens.remove(token) ?: accessTokens.remove(token)?.userId ?: return@synchronized
        revokeAll(userId)
    }

    /** Ends every session of [userId], as signing out everywhere or deleting the account does. */
    fun revokeAll(userId: String) {
        accessTokens.values.removeIf { it.userId == userId }
        refreshTokens.values.removeIf { it == userId }
    }

    fun liveSessions(userId: String): Int = synchronized(backend) { refreshTokens.values.count { it == userId } }
}
