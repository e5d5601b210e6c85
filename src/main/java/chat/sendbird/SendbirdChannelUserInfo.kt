package chat.sendbird

import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.chat2.SendbirdSdk
import app.data.ChannelManager
import app.result.Result
import error.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The members of a ride's chat channel with the role each has for the ride. */
object SendbirdChannelUserInfo {
    /**
     * The channel's members as the chat service has them: the connected user is the passenger, an
     * operator someone the app does not know, any other member the driver; a failed read is the error.
     */
    suspend fun getSendbirdChannelUsers(channelUrl: String): Result<List<ChannelUser>> = withContext(Dispatchers.IO) {
        try {
            val manager = SendbirdSdk.main(true).getChannelManager()
            val channel = ChannelManager.getChannel(manager, ChannelType.GROUP, true, channelUrl, true, true, false) as GroupChannel
            val me = SendbirdSdk.getCurrentUser()?.userId
            Result.Success(channel.members.map { member ->
                val role = when {
                    member.userId == me -> ChannelUserRole.PASSENGER
                    member.role == "operator" -> ChannelUserRole.UNKNOWN
                    else -> ChannelUserRole.DRIVER
                }
                ChannelUser(member.userId, role)
            })
        } catch (e: Exception) {
            Result.Error(AppError(message = e.message))
        }
    }
}
