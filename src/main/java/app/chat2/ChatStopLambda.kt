/*
 * Casts its argument to the lifecycle callback and reports success; the object holds no state, so
 * one instance serves every caller.
 */
package app.chat2

import channel2.SdkCallback as ChatLifecycleScope

internal object ChatStopLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as ChatLifecycleScope)
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        chatLifecycleScope.onSuccess()
    }
}
