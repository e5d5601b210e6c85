/*
 * Lists message kinds, each paired with the string value it carries.
 */
package app.channel.group

enum class MessageType(val value: String) {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");

    companion object
}
