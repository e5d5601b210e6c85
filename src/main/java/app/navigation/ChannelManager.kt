package app.navigation

/**
 * Used by its caller (`app.channel.results.ChannelResultHandler`'s last kind,
 * which resets it and then shows a channel through `app.channel.navigation.showChannel`): the chat's
 * channel navigation, with the reset it calls and the route it is moved to.
 */
interface ChannelManager {
    fun reset()
    fun navigate(route: String)
}
