/*
 * Delivers a nullable GroupChannel with a nullable ApiException to one callback.
 */
package chat.listener

import app.channel.group.GroupChannel
import exception.ApiException

interface GroupChannelCallback {

    fun onResult(groupChannel: GroupChannel?, e: ApiException?)
}
