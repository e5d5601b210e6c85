// Stand-in: kotlinx.coroutines' handleCoroutineException under the name the files call it by;
// hands on to kotlinx.coroutines.
package messaging

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object MessageSendPolicy {
    @OptIn(InternalCoroutinesApi::class)
    fun handleException(context: CoroutineContext, exception: Throwable) =
        handleCoroutineException(context, exception)
}
