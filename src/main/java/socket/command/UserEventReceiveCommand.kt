/*
 * Parses a USEV payload's JSON into a UserEvent as soon as the command is built.
 */
package socket.command

import app.network.ApiClient
import socket.protocol.CommandType

internal class UserEventReceiveCommand(context: ApiClient, payload: String) : ReceiveCommand(CommandType.USEV, payload, false) {
    val userEvent: UserEvent = UserEvent(context, json)
}
