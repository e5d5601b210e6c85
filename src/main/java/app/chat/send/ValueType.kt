/*
 * Kinds of value, each paired with the lowercase string held in value.
 */
package app.chat.send

internal enum class ValueType(val value: String) {
    NUMBER("number"),
    ENUM("enum"),
    TEXT("text"),
    REGEX("regex"),
    DECIMAL_PLACE("decimal_place"),
    UNKNOWN("unknown");

    companion object
}
