package protocol

import socket.command.ReceiveCommand

/** Reads one kind of the chat socket's messages: its command, or null for a message of another kind. */
fun interface CommandFactory {
    fun parse(message: String): ReceiveCommand?
}
