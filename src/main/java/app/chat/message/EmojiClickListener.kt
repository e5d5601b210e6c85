package app.chat.message

/**
 * Reports the emoji this listener was created for, whatever value the click passes.
 */
class EmojiClickListener(
    private val emoji: String,
    private val onEmojiClick: (String) -> Unit
) : (String) -> Unit {
    /**
     * The clicked value is ignored; the stored emoji is always reported.
     */
    override fun invoke(it: String) {
        onEmojiClick(emoji)
    }
}
