/*
 * Suspends until the SDK answers an emoji container request. The answer passes through
 * ResultListener, ResultHandler, EventListener and ChannelSendAdapter mode 0, so the caller gets
 * the container or a thrown ApiException. Without a callback, it stays suspended.
 */
package channel2

import app.chat2.ContainerCallbackWrapper
import app.chat2.SendbirdSdk
import emoji.EmojiCategoryConfig
import kotlin.coroutines.suspendCoroutine
import sdk.connection.core

object FlowAwaiter
{
    suspend fun getEmojiContainer(): Any? = suspendCoroutine { cont ->
        val callback = ChannelSendAdapter(cont, 0)
        val handler = EventListener(callback)
        val listener = ResultHandler(handler)
        val provider = ResultListener(listener)
        val config = EmojiCategoryConfig()
        SendbirdSdk
            .main(true)
            .context.core
            .sendRequestAsync(config, null, ContainerCallbackWrapper(provider))
    }
}
