package user

/** The channel member marker as the channel states import it. */
typealias ChannelMember = channel.ChannelMember
