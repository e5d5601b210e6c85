// Part of the backend replacement (see Backend.kt): accounts, the signed-in user's profile, user
// settings, registered devices and e-mail verification.
package backend

import com.google.gson.JsonObject

class UserArea : Area() {
    private val accountsByLogin = HashMap<String, String>()
    private val users = HashMap<String, JsonObject>()
    private val settings = HashMap<String, JsonObject>()
    val devices = HashMap<String, MutableSet<String>>()
    val verificationMails = mutableListOf<Pair<String, String?>>()

    init {
        get("/v1/me") { call -> Reply.ok(user(call.user()) ?: Reply.notFound("User")) }
        put("/v2/me") { call ->
            val user = user(call.user()) ?: Reply.notFound("User")
            val update = call.json()
            update.remove("id")
            // An address is one account's; a changed one has to be verified again.
            val email = update.str("email")
            if (email != null && email != user.str("email") && users.values.any { it !== user && it.str("email").equals(email, ignoreCase = true) }) {
                return@put Reply.error(409, "EMAIL_ALREADY_EXISTS", "The e-mail address belongs to another account",
                    "This e-mail address is already used by another account")
            }
            if (update.has("email") && email != user.str("email")) update.addProperty("emailVerified", false)
            user.merge(update)
            call.query("lang")?.let { user.addProperty("communicationLanguage", it) }
            Reply.noContent()
        }
        delete("/v1/me") { call ->
            val id = call.user()
            if (backend.area<BookingArea>().hasActiveBookings(id)) {
                return@delete Reply.error(409, "PASSENGER_HAS_ACTIVE_BOOKINGS", "The passenger has bookings under way")
            }
            users.remove(id)
            settings.remove(id)
            devices.remove(id)
            accountsByLogin.values.removeIf { it == id }
            backend.area<AuthArea>().revokeAll(id)
            Reply.noContent()
        }
        post("/v2/me/devices") { call ->
            val body = call.json()
            devices.getOrPut(call.user()) { linkedSetOf() } += body.str("deviceToken") ?: body.str("installationId") ?: Reply.bad("deviceToken is required")
            Reply.noContent()
        }
        post("/v1/emails/verify") { call ->
            val user = user(call.user()) ?: Reply.notFound("User")
            val email = user.str("email") ?: Reply.bad("No e-mail address to verify")
            verificationMails += email to call.json().str("lang")
            Reply.noContent()
        }
        get("/v1/me/settings") { call -> Reply.ok(settingsOf(call.user())) }
        put("/v1/me/settings") { call ->
            settingsOf(call.user()).merge(call.json())
            Reply.noContent()
        }
    }

    /** A user's settings; a new user's default tip is none (0%), which the app reads as every user's. */
    private fun settingsOf(user: String) = settings.getOrPut(user) { jsonOf("defaultTipValue" to 0.0, "defaultTipBase" to "percentage") }

    /** The account that signs in as [login] (a phone number or an e-mail address), made on first use. */
    fun accountFor(login: String): String = accountsByLogin.getOrPut(login) {
        val id = newId("user")
        users[id] = jsonOf(
            "id" to id,
            "givenName" to null,
            "familyName" to null,
            "email" to login.takeIf { '@' in it },
            "phone" to login.takeUnless { '@' in it },
            "analyticsId" to randomToken(),
            "emailVerified" to false,
            "communicationLanguage" to "en",
        )
        id
    }

    fun user(id: String): JsonObject? = users[id]

    /** The link in a verification mail was followed. */
    fun confirmEmail(id: String) = synchronized(backend) { users[id]?.addProperty("emailVerified", true) }
}
