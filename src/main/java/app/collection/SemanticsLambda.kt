/*
 * Type 0 passes the stored message list to an item list listener with no error; any other type
 * sets the stored id on a semantics scope, skipping a null id.
 */
package app.collection

import app.handler.ItemListListener
import chat.message.BaseMessage
import semantics.SemanticsScope
import semantics.SemanticsSetter

class SemanticsLambda(
    val value: Any?,
    val type: Int
): Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> ((value as List<BaseMessage>)).let { list ->
                (it as ItemListListener).onItemsReceived(list, null)
                Unit
            }
            else -> (value as String?)?.let { id ->
                SemanticsSetter.set(it as SemanticsScope, id)
            }
        }
    }
}
