package request

import api.ChannelApiRequest
import app.network.ApiClient

/** Asks the chat server for the UI kit's configuration, as the logged-in user of [config]. */
internal class UiKitConfigRequest(private val config: ApiClient) : ChannelApiRequest {
    override fun queryParams(): Map<String, String> = emptyMap()

    override fun ownerId(): String? = config.currentUser?.userId

    override fun endpoint(): String = "/v3/sdk/uikit_configuration"
}
