package app.chat.send

/**
 * The message sender's auto-resender: it loads the messages registered for resending, resends them
 * once connected, and stops or forgets them on disconnect and logout. The channel manager builds
 * its sender without one, so nothing is resent on its own.
 */
interface ManageBookingNetworkDataSource {
    fun loadAutoResendRegisteredMessages()
    fun clearAll()
    fun onDisconnected()
    fun onConnected()
}
