/*
 * Binds one message to a one-argument callback so it can serve wherever a zero-argument action is
 * needed.
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

/** Invokes onInvoke(message) when called. */
class InvokeMessageAction(
    val onInvoke: (MessageItem) -> Unit,
    val message: MessageItem
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onInvoke(message)
    }
}
