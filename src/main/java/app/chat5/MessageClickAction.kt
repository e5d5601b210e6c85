/*
 * Zero-argument action that calls the captured click callback with the captured SentMessage every
 * time.
 */
package app.chat5

import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class MessageClickAction(
    val onMessageClick: (SentMessage) -> Unit,
    val message: SentMessage,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onMessageClick(message)
    }
}
