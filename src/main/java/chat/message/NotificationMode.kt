/*
 * Notification modes, each paired with its lowercase string value.
 */
package chat.message

enum class NotificationMode(val value: String) {
    DEFAULT("default"),
    SUPPRESS("suppress");

    companion object {
    }
}
