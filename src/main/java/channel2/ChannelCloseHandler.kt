/*
 * Resumes the held continuation with Unit when its completion listener fires.
 */
package channel2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ChannelCloseHandler(private val channel: Continuation<Unit>) : CompletionListener
{
    override fun onComplete()
    {
        channel.resume(Unit)
    }
}
