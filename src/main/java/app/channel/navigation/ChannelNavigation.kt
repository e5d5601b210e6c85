package app.channel.navigation

import app.navigation.ChannelManager

/**
 * Called by `app.channel.results.ChannelResultHandler`: moves the
 * channel navigation to the channel's route (`app.navigation7.ChannelRoute.OpenChannel`'s, `sb_route_channel/{channel_url}`).
 */
fun ChannelManager.showChannel(channelUrl: String) = navigate("sb_route_channel/$channelUrl")
