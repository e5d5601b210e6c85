package app.chat.message

/**
 * Content type of the emoji item at an index; all items share the null type.
 */
class EmojiAtIndexLambda(
    private val emojis: ArrayList<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws for an index outside the list even though the value is unused.
        emojis[index]
        return null
    }
}
