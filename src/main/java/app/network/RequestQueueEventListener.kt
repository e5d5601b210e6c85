package app.network

import app.commands.SessionCommand

/** Told of each session command after the chat session has handled it. */
internal interface RequestQueueEventListener {
    fun onCommandReceived(command: SessionCommand)
}
