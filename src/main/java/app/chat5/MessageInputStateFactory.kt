/*
 * A singleton factory; each invoke returns a new MessageInputSaveState with default values.
 */
package app.chat5

object MessageInputStateFactory : () -> MessageInputSaveState {
    override fun invoke() = MessageInputSaveState()
}
