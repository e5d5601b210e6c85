/*
 * Turns the collection's callback-based page loading into a suspend call: loadMore suspends until
 * loadMore2 reports back, then returns the channels, or an empty list when the callback gives
 * null.
 */
package app.chat3

import app.channel.group.GroupChannel
import app.collection.GroupChannelCollection
import chat.listener.GroupChannelsCallback
import exception.ApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class ConfigHolder(val collection: GroupChannelCollection) {
    /** The collection's next page; a failed load throws its error. */
    suspend fun loadMore(): List<GroupChannel> = suspendCoroutine { continuation ->
        collection.loadMore2(object : GroupChannelsCallback {
            override fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?) {
                // An error wins even if channels came with it.
                if (e != null) continuation.resumeWithException(e) else continuation.resume(groupChannels.orEmpty())
            }
        })
    }
}
