package app.ui.components2

/** How a button shows its texts: as given, upper case, or capitalised (by ordinal, as the buttons read it). */
enum class TextCase {
    NONE,
    UPPERCASE,
    SENTENCE_CASE
}
