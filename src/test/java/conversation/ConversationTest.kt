/*
 * Parses Conversation from a Gson JsonObject: given fields are read into typed values, absent
 * optional fields fall back to defaults, and a missing id is refused.
 */
package conversation

import com.google.gson.JsonParser
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConversationTest {

    @Test
    fun parsesTheChannelsConversationAndFallsBackWhereFieldsAreMissing() {
        val full = Conversation(JsonParser.parseString(
            """{"id":7,"status":"closed","channel":{"channel_url":"booking_42","last_message_ts":1700},
               "csat":4,"topics":["ride"],"handoff":{"type":"agent","timestamp":5}}"""
        ).asJsonObject)
        assertEquals(ConversationStatus.CLOSED, full.status)
        assertEquals(ConversationChannelInfo("booking_42", 1700), full.channelInfo)
        // The handoff's field not given in the JSON stays null.
        assertEquals(Handoff("agent", null, 5), full.handoff)
        assertEquals(listOf("ride"), full.topics)

        val bare = Conversation(JsonParser.parseString("""{"id":8}""").asJsonObject)
        // An absent status defaults to OPEN; an absent channel gives an empty url and a 0
        // timestamp.
        assertEquals(ConversationStatus.OPEN, bare.status)
        assertEquals(ConversationChannelInfo("", 0), bare.channelInfo)
        assertNull(bare.handoff)
        assertNull(bare.resolution)
    }

    /**
     * The refusal comes as the kotlinx.serialization MissingFieldException.
     */
    @Test(expected = MissingFieldException::class)
    fun aConversationWithoutIdIsRefused() {
        Conversation(JsonParser.parseString("""{"status":"open"}""").asJsonObject)
    }
}
