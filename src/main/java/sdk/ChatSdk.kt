package sdk

import app.data.ChannelManager
import pollmanager.PollManager
import sdk.connection.SendbirdContext

/**
 * The chat SDK's running service as its model creators reach it (a poll or a poll option read back
 * from JSON): the context the SDK was set up with and its managers. Whoever sets the SDK up hands
 * the service in.
 */
object ChatSdk {
    @Volatile
    @JvmStatic
    var service: ChatService? = null

    /**
     * The service set up; before set-up there is no context to build a model with, so asking fails.
     * The creators pass false: reading a model back needs no connection.
     */
    @JvmStatic
    fun getService(connectionRequired: Boolean): ChatService =
        service ?: throw IllegalStateException("The chat SDK is not set up (connection required: $connectionRequired).")
}

/** The context the chat SDK runs in and the managers it keeps. */
class ChatService(val context: SendbirdContext, private val managers: ChatManagers, val channelManager: ChannelManager) {
    fun getManagers(): ChatManagers = managers
}

/** The managers of the chat SDK's service. */
class ChatManagers(val pollManager: PollManager)
