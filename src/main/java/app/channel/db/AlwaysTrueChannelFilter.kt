/*
 * Predicate that accepts every group channel. It is shared through one reusable instance.
 */
package app.channel.db

import app.channel.group.GroupChannel

internal class AlwaysTrueChannelFilter: (GroupChannel) -> Boolean {
    companion object {
        @JvmField internal val instance = AlwaysTrueChannelFilter()
    }

    override fun invoke(channel: GroupChannel): Boolean {
        return true
    }
}
