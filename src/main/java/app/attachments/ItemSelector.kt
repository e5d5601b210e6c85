/*
 * Maps a list index to a value: mode 0 yields that item's identifier through MessageTextSelector,
 * and any other mode yields null.
 */
package app.attachments

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

class ItemSelector(
    val items: List<MessageItem>,
    val mode: Int,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        when (mode) {
            0 -> MessageTextSelector(items[index])
            else -> {
                // The item is still read, so an out-of-range index throws in every mode.
                items[index]
                null
            }
        }
}
