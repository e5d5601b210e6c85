package app.channelsettings

import app.channel.db.ChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchConfirmActionLambda(
    private val scope: CoroutineScope,
    private val repository: ChannelRepository,
    private val channelUrl: String
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and cancelling scope also cancels the pending
        // ConfirmChannelActionEffect call.
        scope.launch {
            ConfirmChannelActionEffect(
                repository,
                channelUrl
            )
        }
    }
}
