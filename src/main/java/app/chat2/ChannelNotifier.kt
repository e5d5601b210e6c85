package app.chat2

import app.channel.group.BaseChannel

/** Tells the app's channel handlers that a channel changed. */
internal object ChannelNotifier {
    fun notifyChanged(channel: BaseChannel) =
        SendbirdSdk.main(true).getChannelManager().broadcast({ onChannelChanged(channel) }, false)
}
