package app.sync

import api.ChannelApiRequest
import net.zalvilix.SyncMode

/**
 * The session's dummy request: a GET of the API's root sent through the HTTP client of [mode], so
 * that client's connection is open before the sync that uses it. No file names its path.
 */
internal class SyncRequest(private val mode: SyncMode) : ChannelApiRequest {
    override fun endpoint(): String = "/v3"

    override fun queryParams(): Map<String, String> = emptyMap()

    override fun allowRetry(): Boolean = false

    override fun syncMode(): SyncMode = mode
}
