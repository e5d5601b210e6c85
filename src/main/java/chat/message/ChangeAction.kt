/*
 * Enumerates add and delete changes, each carrying its uppercase string value.
 */
package chat.message

enum class ChangeAction constructor(val value: String) {
    ADD("ADD"),
    DELETE("DELETE");

    companion object {}
}
