/*
 * Reports channel list creations and updates with a GroupChannelContext, and reports failures only
 * by the affected channel urls.
 */
package chat.listener

import app.channel.group.GroupChannel
import app.collection.GroupChannelContext

interface GroupChannelListCallback {

    fun onCreated(context: GroupChannelContext, channel: List<GroupChannel>)
    fun onUpdated(context: GroupChannelContext, channel: List<GroupChannel>)
    fun onFailed(context: GroupChannelContext, channelUrls: List<String>)
}
