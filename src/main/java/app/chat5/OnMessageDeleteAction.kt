/*
 * Binds a file message to onDelete, so invoking it needs no argument.
 */
package app.chat5

import app.message.FileMessage

class OnMessageDeleteAction(val onDelete: (FileMessage) -> Unit, val message: FileMessage) :
    () -> Unit {
    override fun invoke() {
        onDelete(message)
    }
}
