/*
 * Checks MessageChunk ordering and merging with a start, an end and a sync flag. Chunks where one
 * ends exactly where the other starts merge into one span that keeps the earlier chunk's flag.
 * Separate chunks leave the receiver unchanged.
 */
package app.chat.send

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageChunkTest {

    @Test
    fun touchingChunksMergeAndKeepTheEarlierChunksSyncFlag() {
        val newer = MessageChunk(5, 9, false)
        val older = MessageChunk(1, 5, true)
        assertFalse(older.isOlderThan(newer))
        assertTrue(newer.mergeWith(older))
        // The merge took start 1 and flag true from the older chunk and kept end 9.
        assertEquals(MessageChunk(1, 9, true), newer)
    }

    @Test
    fun separateChunksStayApartAndOrderByStart() {
        val older = MessageChunk(1, 4, false)
        val newer = MessageChunk(6, 9, true)
        assertTrue(older.isOlderThan(newer))
        assertFalse(newer.mergeWith(older))
        assertEquals(MessageChunk(6, 9, true), newer)
    }
}
