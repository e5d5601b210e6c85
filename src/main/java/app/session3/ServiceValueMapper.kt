/*
 * Maps a ChannelType to its value string, used as the joinToString transform when saving services.
 */
package app.session3

import channeltype.ChannelType

internal object ServiceValueMapper : (ChannelType) -> CharSequence {
    override fun invoke(p1: ChannelType): CharSequence = p1.value
}
