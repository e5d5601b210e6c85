/*
 * Builds the query for fetching poll changes in an open or group channel, using the encoded
 * channel URL formatted into the matching changelog path.
 */
package request

import api.ChannelApiRequest
import query.ParamUtils
import app.async.SendResult
import encoding.QueryEncoder
import api.ApiPath

internal class PollChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val since: SendResult<String?, Long>,
) : ChannelApiRequest {
    private val url = when (isOpenChannel) {
        true -> ApiPath.OPENCHANNELS_POLLS_CHANGELOG
        false -> ApiPath.GROUPCHANNELS_POLLS_CHANGELOG
    }.publicUrl().format(QueryEncoder.encode(channelUrl))
    override fun queryParams(): Map<String, String> = hashMapOf<String, String>().apply {
            // A Token adds token only when its data is non-null, and a Timestamp adds change_ts as
            // a decimal string.
            when (val since = since) {
                is SendResult.Token -> ParamUtils.putIfNotNull(this, "token", since.data)
                is SendResult.Timestamp -> put("change_ts", since.data.toString())
            }
            put("limit", limit.toString())
        }
    /**
     * This is read only when queryParams() runs after construction, so limit is already 100 there.
     */
    private val limit = 100

    override fun endpoint(): String = url
}
