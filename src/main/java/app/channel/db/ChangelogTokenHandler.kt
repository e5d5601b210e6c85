/*
 * Stores and clears the changelog sync token in AppPreferences, keeping a separate token for each
 * channel order. Each changelog sync that ChannelSyncManager starts gets its own handler, bound to
 * that sync's order. The timestamp comes from the manager's context rather than from preferences.
 */
package app.channel.db

import app.changelog.ChangelogTokenStore
import app.channel.query.ChannelOrder
import app.channel.query.ChannelOrder.CHANNEL_NAME_ALPHABETICAL
import app.channel.query.ChannelOrder.CHRONOLOGICAL
import app.channel.query.ChannelOrder.LATEST_LAST_MESSAGE
import app.logging2.LogCategory
import app.logging2.Logger2
import app.prefs.AppPreferences

internal class ChangelogTokenHandler(private val manager: ChannelSyncManager, private val order: ChannelOrder) : ChangelogTokenStore {
    override fun getToken(): String? {
        // Only three orders have their own key. Any other order, such as metadata order, reads and
        // writes the chronological key.
        val key = when (order) {
            LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            CHRONOLOGICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
            CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        // The log line is written only when a token is stored. A missing token returns null.
        return AppPreferences.getString(key)?.also {
            Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "lastToken order: $order, $it, syncCompleted: ${manager.isChannelSyncComplete()}")
        }
    }

    override fun getTimestamp(): Long? = manager.context.changelogToken

    override fun clearToken() {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "isChannelSyncCompleted: ${manager.isChannelSyncComplete()}")
        val key = when (order) {
            LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            CHRONOLOGICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
            CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        // Overwrites the stored value under this order's key instead of removing the key.
        AppPreferences.putString(key, "")
    }
}
