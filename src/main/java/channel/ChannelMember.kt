package channel

/**
 * A member a channel's read-only view ([ChannelInfo.members]) lists: a user typing in the channel
 * when its snapshot was taken.
 */
interface ChannelMember
