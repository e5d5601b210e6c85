/*
 * Fails the lifecycle callback it receives with an ApiException coded 800100. The exception's
 * cause is an IllegalStateException saying a consecutive init call interrupted the current init.
 * The object holds no state.
 */
package app.chat2

import channel2.SdkCallback as ChatLifecycleScope
import exception.ApiException

internal object ChatInitInterruptedLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as ChatLifecycleScope)
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        val apiException = ApiException(
            800100,
            IllegalStateException("ChatMainExecutor is disabled. Current init process interrupted from consecutive SendbirdChat.init() call.")
        )
        chatLifecycleScope.onError(apiException)
    }
}
