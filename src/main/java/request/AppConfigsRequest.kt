package request

import api.ChannelApiRequest

/** Asks the chat server for the app's configs set after [since] (a time; all of them when null). */
internal class AppConfigsRequest(private val since: Long?) : ChannelApiRequest {
    override fun queryParams(): Map<String, String> = since?.let { mapOf("since" to it.toString()) } ?: emptyMap()

    override fun endpoint(): String = "/v3/sdk/app_configs"
}
