package app.handler

import exception.ApiException

/** Takes a page of channels a chat request answered, or the error it failed with. */
interface ChannelListListener {
    fun onChannelsReceived(list: List<*>?, e: ApiException?)
}
