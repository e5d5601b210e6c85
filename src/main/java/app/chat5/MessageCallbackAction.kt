/*
 * Binds one SentMessage to a callback, producing a no-argument action that passes the message on
 * each call.
 */
package app.chat5

import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class MessageCallbackAction(
    val onClick: (SentMessage) -> Unit,
    val message: SentMessage,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onClick(message)
    }
}
