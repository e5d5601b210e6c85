/*
 * Casts its argument to the lifecycle callback and reports cancellation; a null or other argument
 * makes the cast throw.
 */
package app.chat2

import channel2.SdkCallback as ChatLifecycleScope

internal object ChatConnectLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as ChatLifecycleScope)
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        chatLifecycleScope.onCancelled()
    }
}
