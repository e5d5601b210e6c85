/*
 * Holds chat visibility, availability and unread message count, which default to hidden,
 * unavailable and zero.
 */
package driverdetails

data class SendbirdViewState(
    val isChatVisible: Boolean = false,
    val isChatAvailable: Boolean = false,
    val unreadMessageCount: Int = 0
)
