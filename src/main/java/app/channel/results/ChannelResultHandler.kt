/*
 * Handles one of two callbacks chosen by kind, with target holding the object to act on. Kind 0
 * resumes a suspended coroutine with a RequestResult's value, or resumes it with the result's
 * error. Any other kind resets a possibly null ChannelManager and then shows the channel at the
 * received URL.
 */
package app.channel.results

import app.channel.navigation.showChannel
import app.navigation.ChannelManager
import app.result.RequestResult
import channel.ChannelInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function1

class ChannelResultHandler(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val result = p1 as RequestResult
                val updater = target as Continuation<Any?>
                when (result) {
                    is RequestResult.Success -> updater.resume(result.value)
                    is RequestResult.Failure -> updater.resumeWithException(result.error)
                }
            }
            else -> {
                val info = p1 as ChannelInfo
                val channelManager = target as ChannelManager?
                channelManager?.reset()
                channelManager?.showChannel(info.url)
            }
        }
    }
}
