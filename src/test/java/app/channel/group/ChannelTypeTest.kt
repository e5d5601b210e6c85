/*
 * Checks how channel types, operator filters and channel orders are read. The fromValue lookups
 * ignore case and fall back to a default for unknown text. Among the two orders checked, only the
 * channel-name order sorts ascending.
 */
package app.channel.group

import app.channel.query.ChannelOrder
import app.chat2.SortDirection
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which channel payloads and queries name their type, role filter and order. */
class ChannelTypeTest {

    @Test
    fun typeAndOperatorFilterParseIgnoringCaseAndFallBack() {
        assertEquals(ChannelType.OPEN, ChannelType.fromValue("OPEN"))
        assertEquals(ChannelType.FEED, ChannelType.fromValue("feed"))
        // An unknown name falls back to GROUP instead of failing.
        assertEquals(ChannelType.GROUP, ChannelType.fromValue("unknown"))
        assertEquals(OperatorFilter.OPERATOR, OperatorFilter.fromValue("Operator"))
        // An empty string maps to NONE.
        assertEquals(OperatorFilter.NONE, OperatorFilter.fromValue(""))
    }

    @Test
    fun onlyChannelNameOrderSortsAscending() {
        assertEquals(SortDirection.ASC, ChannelOrder.CHANNEL_NAME_ALPHABETICAL.channelSortOrder)
        assertEquals(SortDirection.DESC, ChannelOrder.METADATA_VALUE_ALPHABETICAL.channelSortOrder)
    }
}
