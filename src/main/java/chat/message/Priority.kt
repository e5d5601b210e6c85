package chat.message

/**
 * Three priority levels, each paired with its lower-case wire string.
 */
enum class Priority(val value: String) {
    HIGH("high"),
    NORMAL("normal"),
    LOW("low");

    companion object

}
