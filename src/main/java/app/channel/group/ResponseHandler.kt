/*
 * ResponseCallback for a group-channel request. A Success JSON becomes a GroupChannel through the
 * channel cache and is upserted with DataSource.MEMORY_AND_DB. The resulting channel, or a
 * Failure's error, is then handed to resultQueue.dispatch as an onResult call whose other argument
 * is null.
 */
package app.channel.group

import app.async.ApiResult
import app.async.JsonUtils
import app.data.ChannelManager
import app.util2.dispatch
import chat.listener.GroupChannelCallback
import com.google.gson.JsonObject
import chat.listener.GroupChannelCallback as CallbackWrapper
import app.data.DataSource
import net.zalvilix.ResponseCallback

class ResponseHandler<T>(
    private val client: ChannelManager,
    private val resultQueue: CallbackWrapper
): ResponseCallback<JsonObject> {
    override fun onResponse(response: ApiResult<JsonObject>) {
        when (response) {
            is ApiResult.Success -> {
                val json = response.value as JsonObject
                // createOrUpdateChannel gets false as its third argument. The upsert result is
                // cast to GroupChannel, so a non-group result throws before any callback is
                // dispatched.
                val channel = client.upsertChannel(client.channelCache.createOrUpdateChannel(ChannelType.GROUP, json, false), DataSource.MEMORY_AND_DB) as GroupChannel
                JsonUtils.getBooleanOrDefault(json, "is_created", false)

                resultQueue.dispatch { callback: GroupChannelCallback -> callback.onResult(channel, null) }
            }

            is ApiResult.Failure -> {
                val error = response.value
                resultQueue.dispatch { callback: GroupChannelCallback -> callback.onResult(null, error) }
            }
        }
    }
}
