package mapper

import app.channel.group.GroupChannel
import channel.ChannelSnapshot

/** The channels as the channel list shows them: a snapshot of each, in the same order. */
fun List<GroupChannel>.wrap(): ArrayList<ChannelSnapshot> = mapTo(ArrayList(size)) { ChannelSnapshot(it) }
