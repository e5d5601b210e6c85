/*
 * Checks the path, single-value query and multi-value query that `MessageListRequest` builds from
 * `MessageListParams`, an optional timestamp and a message source. The tests compare a
 * previous-only page around timestamp 1000 with a two-way page that has no timestamp and filters
 * by sender. They cover which keys are present or absent and how each value is rendered as a
 * string.
 */
package request

import app.async.SendResult
import chat.query.params.MessageListParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The history request that loads a channel's earlier messages around a timestamp. */
class MessageListRequestTest {

    @Test
    fun previousMessagesBeforeATimestampAskForEveryTypeWithoutTheAnchor() {
        val params = MessageListParams().apply { previousResultSize = 20 }
        // Loads earlier messages around timestamp 1000 from a group channel, with the external
        // collection as the source.
        val request = MessageListRequest(false, "ride 7/driver#1", SendResult.Timestamp<String, Long>(1000L), params, MessageSource.EXTERNAL_COLLECTION)

        // The space is encoded as "+", the slash as "%2F" and "#" as "%23".
        assertEquals("/v3/group_channels/ride+7%2Fdriver%231/messages", request.endpoint())
        val query = request.queryParams()
        assertEquals("1000", query["message_ts"])
        assertEquals("20", query["prev_limit"])
        // No next size is set, so `next_limit` is "0".
        assertEquals("0", query["next_limit"])
        assertEquals("false", query["include"])
        // "*" is sent to ask for all custom types, and no message type filter is sent.
        assertEquals("*", query["custom_types"])
        assertFalse(query.containsKey("message_type"))
        assertEquals("external_collection", query["sdk_source"])
        // Without senders there are no multi-value parameters.
        assertEquals(emptyMap<String, Collection<String>>(), request.multiValueParams())
    }

    @Test
    fun bothDirectionsIncludeTheAnchorAndFilterBySender() {
        val params = MessageListParams().apply {
            previousResultSize = 10
            nextResultSize = 10
            senderUserIds = listOf("driver-1")
        }
        // A null timestamp leaves `message_ts` out.
        val request = MessageListRequest(false, "ride-7", null, params, MessageSource.EXTERNAL_COLLECTION)

        val query = request.queryParams()
        assertFalse(query.containsKey("message_ts"))
        assertEquals("true", query["include"])
        // Sender ids go out as a multi-value parameter instead of in the single-value query.
        assertEquals(mapOf("sender_ids" to listOf("driver-1")), request.multiValueParams())
    }
}
