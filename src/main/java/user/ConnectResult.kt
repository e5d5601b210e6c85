package user

import channel.ChannelMember
import com.sendbird.android.user.User

/** A user as a channel's states list them: its users, the members typing when its snapshot was taken. */
data class ConnectResult(val user: User) : ChannelMember
