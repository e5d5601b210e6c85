/*
 * Callback adapter chosen by mode: 0 resumes the continuation target from a SendResult, giving the
 * suspended caller its value or throwing its error there. Any other mode passes target as a
 * GroupChannel to a ChannelManager event. FlowAwaiter uses mode 0.
 */
package channel2

import app.channel.group.GroupChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ChannelSendAdapter(private val target: Any, private val mode: Int) : (Any?) -> Unit
{
    override fun invoke(event: Any?)
    {
        when (mode)
        {
            0 -> {
                val result = event as SendResult
                val channel = target as Continuation<Any?>
                if (result is SendResult.Success)
                {
                    channel.resume(result.value)
                }
                else if (result is SendResult.Failure)
                {
                    channel.resumeWith(Result.failure(result.value))
                }
            }

            else -> {
                val element = event as ChannelManager
                element.onGroupChannelEvent(target as GroupChannel)
            }
        }
    }
}
