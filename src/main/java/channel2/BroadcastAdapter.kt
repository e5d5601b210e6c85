/*
 * Callback adapter chosen by mode: 0 resumes a continuation target from a SendResult event, and
 * any other mode calls send on a BroadcastScope event with target as the BaseChannel.
 */
package channel2

import app.channel.group.BaseChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BroadcastAdapter(private val target: Any, private val mode: Int) : (Any?) -> Unit
{
    override fun invoke(event: Any?)
    {
        when (mode)
        {
            0 -> {
                val result = event as SendResult
                val channel = target as Continuation<Any?>
                // Only these two result types resume; any other SendResult type leaves the
                // continuation suspended.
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
                val element = event as BroadcastScope
                element.send(target as BaseChannel)
            }
        }
    }
}
