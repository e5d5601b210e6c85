/*
 * Picks the stored sync-token key for a channel order; every order besides the two named ones
 * shares the chronological key.
 */
package app.channel.db

import app.channel.query.ChannelOrder

internal fun ChannelOrder.syncTokenKey(): String = when (this) {
    ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
    ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
    else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
}
