/*
 * Returns a message item's identifier; ItemSelector calls it for the indexed item in mode 0.
 */
package app.attachments

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

object MessageTextSelector : Lambda<Any?>(1), Function1<MessageItem, Any?> {
    override fun invoke(message: MessageItem): Any? = message.identifier
}
