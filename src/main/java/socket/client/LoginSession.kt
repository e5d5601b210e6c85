package socket.client

import app.async.JsonUtils
import app.network.ApiClient
import app.push2.AuthUser
import com.google.gson.JsonObject

/**
 * What a successful socket login (LOGI) brings: the logged-in user, the session key that later
 * logins use instead of the access token, and the heartbeat the server asks for.
 */
class LoginSession(context: ApiClient, json: JsonObject) {
    val user = AuthUser(context, json)
    val key: String? = JsonUtils.getString(json, "key")
    /** Seconds between pings, and how long a pong may take. */
    val pingInterval: Int = JsonUtils.getIntOrDefault(json, "ping_interval", 15)
    val pongTimeout: Int = JsonUtils.getIntOrDefault(json, "pong_timeout", 5)
}
