package chat.sendbird

import app.result.Outcome
import domain.SendbirdPresetMessage
import chat.ConnectionStatus
import kotlinx.coroutines.flow.Flow

/** The booking's chat as the driver details open it: the chat application, its user and the ride's channel. */
interface SendbirdRepository {
    /** Whether the chat SDK is set up for [applicationId]. */
    fun isSameApplication(applicationId: String): Boolean

    /** Sets the chat SDK up for [applicationId]; reports CONNECTED once it is ready to connect. */
    fun loadChannel(applicationId: String): Flow<ConnectionStatus>

    /** Whether [userId] is the connected chat user. */
    fun isCurrentUser(userId: String): Boolean

    /** Connects [userId] with [accessToken]: Empty once connected, else the failure. */
    suspend fun connect(userId: String, accessToken: String): Outcome

    /** Reads the channel [channelUrl] and tells [onUnreadMessageCount] how many of its messages the user has not read. */
    fun registerChannelHandler(channelUrl: String, onUnreadMessageCount: (Int) -> Unit)

    /** The ready-made replies of the channel [channelUrl], as its data lists them (the booking's preset message form). */
    suspend fun getPresetMessages(channelUrl: String): List<SendbirdPresetMessage>

    /** The chat service's emojis, each key with the url of its image. */
    suspend fun getEmojis(): Map<String, String>
}
