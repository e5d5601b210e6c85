package handlers

import chat.listener.ChannelCallback
import exception.ApiException

/** Tells a callback that answers only its failure of [error] (null on success). */
class ErrorResultLambda(
    private val error: ApiException?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ChannelCallback) -> Unit {
    override fun invoke(callback: ChannelCallback) {
        callback.onResult(error)
    }
}
