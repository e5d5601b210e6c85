package app.chat5

import app.message.FileMessage

/**
 * The confirm button's click in [ActionRowContent]: hands [onValueChange] the file message that
 * composition saw. Written from its caller.
 */
class ValueChangeAction(
    private val onValueChange: (FileMessage) -> Unit,
    private val value: FileMessage
) : () -> Unit {
    override fun invoke() = onValueChange(value)
}
