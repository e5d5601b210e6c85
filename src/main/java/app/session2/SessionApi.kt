package app.session2

import app.commands.SessionCommand

/** Takes the session commands that the connection raises. */
internal interface SessionApi {
    fun handleCommand(command: SessionCommand)
}
