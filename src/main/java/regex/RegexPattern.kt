package regex

/** A regular expression the chat SDK keeps by name. */
class RegexPattern(pattern: String) {
    val regex = Regex(pattern)
}
