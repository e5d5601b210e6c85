/*
 * Declares a string key, which EmojiItem takes from its emoji.
 */
package reactions2

interface Keyed {
    val key: String
}
