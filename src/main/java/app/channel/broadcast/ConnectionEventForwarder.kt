/*
 * Forwards each SendCommand it is invoked with to the captured WebSocketClient's handleCommand.
 */
package app.channel.broadcast

import kotlin.jvm.functions.Function1
import socket.command.SendCommand

class ConnectionEventForwarder(
    private val client: WebSocketClient,
) : Function1<SendCommand, Unit> {
    override fun invoke(p1: SendCommand) {
        this.client.handleCommand(p1)
    }
}
