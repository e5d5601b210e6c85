package app.command

import dispatch.ActionTask
import dispatch.EventListener

/** Hears the commands that the chat connection sends, receives or raises; on the session's dispatcher, each received one. */
interface CommandListener : EventListener {
    fun onCommand(command: Command)

    override fun onEvent2(command: Command, action: ActionTask) {
        onCommand(command)
        action()
    }
}
