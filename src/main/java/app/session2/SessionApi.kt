package app.session2

import app.command.Command

/** Takes the commands that the connection raises about the session (connecting, logged in, stopped). */
internal interface SessionApi {
    fun handleCommand(command: Command)
}
