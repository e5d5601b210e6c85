package app.network

import app.command.Command

/** Told of each session command after the chat session has handled it. */
internal interface RequestQueueEventListener {
    fun onCommandReceived(command: Command)
}
