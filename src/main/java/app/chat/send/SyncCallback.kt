package app.chat.send

import app.changelog.ChangelogTokenStore
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Where a channel's message change logs start when its message sync starts (`ChangeLogsSyncTask`):
 * the newest time of the channel's synced chunk, then the token of the last page, which the sync's
 * listener (`ChangelogSyncListener`) keeps.
 */
internal class SyncCallback(private val runner: MessageSyncRunner, private val channel: BaseChannel) : ChangelogTokenStore {
    /** The channel whose change logs these are, as the listener's log names it. */
    @JvmField
    val target: String = channel.url

    /** The token of the last page. */
    @JvmField
    val lastToken = AtomicReference<String?>(null)

    override fun getToken(): String? = lastToken.get()

    override fun getTimestamp(): Long? = ChannelUtils.withGroupChannel(channel) { it.messageChunk?.endTs }

    override fun clearToken() {
        lastToken.set(null)
    }
}
