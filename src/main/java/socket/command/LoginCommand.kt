/*
 * Turns a LOGI payload into either a success that carries a LoginSession or a failure that carries
 * an ApiException. LoginCommandFactory.parse picks the case in order. An error flag yields the
 * server's message and code, and a payload without user_id fails. Any exception while building the
 * session also becomes a failure. Invalid JSON parses to an empty object, which has no user_id, so
 * it ends as a failure rather than throwing.
 */
package socket.command

import app.network.ApiClient
import socket.client.LoginSession
import app.async.JsonUtils
import app.logging2.LogCategory
import app.logging2.Logger2
import socket.protocol.CommandType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import exception.ApiException

internal sealed class LoginCommand(payload: String) : ReceiveCommand(CommandType.LOGI, payload, false) {

    class LoginSuccessCommand(
        context: ApiClient,
        payload: String
    ) : LoginCommand(payload) {
        /**
         * Built in the constructor, so an exception while reading the session escapes to parse's
         * catch and becomes a LoginFailureCommand.
         */
        val session = LoginSession(context, json)
    }

    class LoginFailureCommand(
        payload: String,
        val error: ApiException
    ) : LoginCommand(payload)

    object LoginCommandFactory {

        fun parse(context: ApiClient, loginSuccessPayload: String): LoginCommand {
            val json: JsonObject = try {
                JsonParser.parseString(loginSuccessPayload).asJsonObject
            } catch (e: Exception) {
                JsonObject() /* empty object when the payload is not valid JSON */
            }
            Logger2.debugWithTag(LogCategory.CONNECTION, "LOGI RECEIVED: ")
            if (JsonUtils.getBoolean(json, "error", false)) {
                val errorMessage = JsonUtils.getString(json, "message", "")
                val errorCode = JsonUtils.getInt(json, "code", 0)
                return LoginFailureCommand(loginSuccessPayload, ApiException(errorMessage, errorCode))
            }
            // Make sure that the session response has the necessary parts
            if (!json.has("user_id")) {
                Logger2.debugWithTag(LogCategory.CONNECTION, "No user_id in the LOGI response")
                return LoginFailureCommand(loginSuccessPayload, ApiException("No user_id in the LOGI response", 0))
            }
            try {
                return LoginSuccessCommand(context, loginSuccessPayload)
            } catch (e: Exception) {
                return LoginFailureCommand(loginSuccessPayload, ApiException(0, e))
            }

        }
    }
}
