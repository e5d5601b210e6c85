package app.chat.send

import app.changelog.ChangelogTokenStore
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils

/**
 * Where a channel's message change logs start when its message sync starts (`ChangeLogsSyncTask`):
 * the newest time of the channel's synced chunk, then the token of the last page.
 */
internal class SyncCallback(private val runner: MessageSyncRunner, private val channel: BaseChannel) : ChangelogTokenStore {
    private var token: String? = null

    override fun getToken(): String? = token

    override fun getTimestamp(): Long? = ChannelUtils.withGroupChannel(channel) { it.messageChunk?.endTs }

    override fun clearToken() {
        token = null
    }
}
