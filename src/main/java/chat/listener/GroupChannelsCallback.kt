/*
 * Delivers a nullable list of group channels with a nullable ApiException.
 */
package chat.listener

import app.channel.group.GroupChannel
import exception.ApiException

interface GroupChannelsCallback {

    fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?)
}
