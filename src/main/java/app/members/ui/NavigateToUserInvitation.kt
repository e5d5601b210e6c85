/*
 * Opens the user invitation route for the stored channel when a navigation controller is present,
 * logging the channel URL first. A null controller makes the call do nothing.
 */
package app.members.ui

import nav.NavController
import logging.ChannelScreenLogger
import app.navigation7.ChannelRoute as Destination

class NavigateToUserInvitation(
    private val navController: NavController?,
    private val channelUrl: String
) : () -> Unit {
    override fun invoke() {
        val navController = navController
        if (navController != null) {
            ChannelScreenLogger.log("channelUrl: $channelUrl, options: null")
            // The route template's placeholder is replaced with the channelUrl of a
            // ChannelSettings destination built from the stored URL, and no navigation options are
            // passed.
            navController.navigate(
                "sb_route_user_invitation/{channel_url}".replace(
                    "{channel_url}",
                    Destination.ChannelSettings(channelUrl).channelUrl
                ),
                null
            )
        }
    }
}
