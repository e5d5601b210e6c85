/*
 * Turns an EROR payload into an ApiException from its code and message fields, which default to 0
 * and an empty message when absent.
 */
package socket.command

import app.async.JsonUtils
import socket.protocol.CommandType
import exception.ApiException

class ErrorCommand internal constructor(payload: String) : ReceiveCommand(CommandType.EROR, payload, false) {
    val error: ApiException

    init {
        val errorCode = JsonUtils.getInt(json, "code", 0)
        val errorMessage = JsonUtils.getString(json, "message", "")
        error = ApiException(errorMessage, errorCode)
    }
}
