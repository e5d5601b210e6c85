package app.cancelreason

/**
 * A callback on a screen's state, by kind. Kind 4, the one its caller makes (`app.chat4.ChatScreenContent`,
 * on the chat input's state), is the input's add button, `MessageInput`'s `onAddClicked`, which
 * `MessageInput` takes and shows no button for: nothing calls it, so no work of it can be read. Written
 * from that caller.
 */
class SectionState(private val state: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
