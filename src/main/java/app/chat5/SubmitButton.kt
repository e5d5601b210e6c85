package app.chat5

/**
 * The chat input's submit side as its handlers set it: enabled while the input holds text
 * (`app.chat4.TextChangeHandler`), given the text submitted (`ClearInputAction`, the input's send).
 * The chat UI kit's channel view model is it (`ChatScreenContent`'s handler, as the channel screen
 * hands it on). Written from those callers.
 */
interface SubmitButton {
    var label: String
    var enabled: Boolean

    /** A preset message's chip was chosen (app.cancelreason.ChallengeActionHandler's kind 5): it is the text submitted. */
    fun onValueChange(value: String) {
        label = value
    }
}
