package app.command

/** Hears the commands that the chat connection sends, receives or raises. */
interface CommandListener {
    fun onCommand(command: Command)
}
