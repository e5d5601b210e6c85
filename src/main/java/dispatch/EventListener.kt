/*
 * Declares the one callback that receives a Command with an ActionTask.
 */
package dispatch

import app.command.Command

interface EventListener {

    fun onEvent2(command: Command, action: ActionTask)
}
