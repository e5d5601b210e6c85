/*
 * Binds one MessageItem to onClick, so that invoking this no-argument callback calls
 * onClick(item).
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

class ClickAction(
    val onClick: (MessageItem) -> Unit,
    val item: MessageItem,
) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke(): Unit
    {
        onClick.invoke(item)
    }

}
