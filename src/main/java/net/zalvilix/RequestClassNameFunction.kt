/*
 * Maps a received command to the simple name of its class.
 */
package net.zalvilix

import socket.command.ReceiveCommand

object RequestClassNameFunction : (ReceiveCommand) -> String {
    override fun invoke(command: ReceiveCommand): String {
        return command.javaClass.simpleName
    }
}
