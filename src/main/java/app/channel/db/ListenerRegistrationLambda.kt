package app.channel.db

import app.data.ChannelManager

// Passes the given handler callback to the owner.
class ListenerRegistrationLambda(
    private val owner: ChannelManager,
) : ((ChannelResultListener) -> Unit) -> Unit {
    /**
     * The handler is only passed on to the owner's addLocalHandler and is not called here.
     */
    override fun invoke(handler: (ChannelResultListener) -> Unit) {
        owner.addLocalHandler(handler)
    }
}
