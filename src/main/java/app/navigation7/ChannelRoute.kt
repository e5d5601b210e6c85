/*
 * Models the channel screens' navigation destinations as a sealed hierarchy. Default carries no
 * data, while OpenChannel, ChannelSettings, ChannelInfo and ChannelMembers each hold a channel
 * URL. Each of those four builds an instance-level argument list whose string argument defaults to
 * the held URL, and a companion-level list that declares the same argument with no default. All of
 * them use the single key KEY_CHANNEL_URL.
 */
package app.navigation7

import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Key shared by every route's argument lists and by ChannelRouteHelper's channelUrl accessor, so
 * renaming it on one side alone makes the lookup return an empty string.
 */
const val KEY_CHANNEL_URL = "channel_url"

sealed class ChannelRoute {

    object Default : ChannelRoute()

    // sb_route_channel/{channel_url}
    class OpenChannel(val channelUrl: String) : ChannelRoute() {
        /**
         * Built per instance, so the default is fixed at construction:
         * OpenChannel("abc").arguments declares a string argument whose default is "abc".
         */
        val arguments = listOf(
            navArgument(KEY_CHANNEL_URL) {
                type = NavType.StringType
                defaultValue = channelUrl
            }
        )

        companion object {
            // This list has no default, so a destination declared with it needs the URL supplied
            // in the route itself.
            val navArguments = listOf(
                navArgument(KEY_CHANNEL_URL) {
                    type = NavType.StringType
                }
            )
        }
    }

    /**
     * The other channel routes repeat OpenChannel's argument shape and differ only in type.
     */
    class ChannelSettings(val channelUrl: String) : ChannelRoute() {
        val arguments = listOf(
            navArgument(KEY_CHANNEL_URL) {
                type = NavType.StringType
                defaultValue = channelUrl
            }
        )

        companion object {
            val navArguments = listOf(
                navArgument(KEY_CHANNEL_URL) {
                    type = NavType.StringType
                }
            )
        }
    }

    class ChannelInfo(val channelUrl: String) : ChannelRoute() {
        val arguments = listOf(
            navArgument(KEY_CHANNEL_URL) {
                type = NavType.StringType
                defaultValue = channelUrl
            }
        )

        companion object {
            val navArguments = listOf(
                navArgument(KEY_CHANNEL_URL) {
                    type = NavType.StringType
                }
            )
        }
    }

    class ChannelMembers(val channelUrl: String) : ChannelRoute() {
        val arguments = listOf(
            navArgument(KEY_CHANNEL_URL) {
                type = NavType.StringType
                defaultValue = channelUrl
            }
        )

        companion object {
            val navArguments = listOf(
                navArgument(KEY_CHANNEL_URL) {
                    type = NavType.StringType
                }
            )
        }
    }
}
