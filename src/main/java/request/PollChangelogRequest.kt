package request

import apirequest.ChannelApiRequest
import app.async.SendResult
import encoding.QueryEncoder
import api.ApiPath
import maps.putIfNotNull

internal class PollChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val since: SendResult<String?, Long>,
) : ChannelApiRequest {
    override val url = when (isOpenChannel) {
        true -> ApiPath.OPENCHANNELS_POLLS_CHANGELOG
        false -> ApiPath.GROUPCHANNELS_POLLS_CHANGELOG
    }.publicUrl().format(QueryEncoder.encode(channelUrl))
    override val queryParams
        get() = hashMapOf<String, String?>().apply {
            // A Token with null data adds no cursor, so only the limit is sent. A Timestamp always
            // sends change_ts.
            when (val since = since) {
                is SendResult.Token -> putIfNotNull("token", since.data)
                is SendResult.Timestamp -> put("change_ts", since.data.toString())
            }
            // The page size is fixed at 100 for every call.
            put("limit", limit.toString())
        }
    override val userId: String? = null
    private val limit = 100
}
