/*
 * Its one shared Instance, built with arity 1, fills any (MessageItem) -> Unit slot where a
 * message needs no handling.
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda

// No-op callback that accepts a message.
class IgnoreMessageLambda(arity: Int) :
    Lambda<Unit>(arity),
    (MessageItem) -> Unit {
    override fun invoke(it: MessageItem) {}

    companion object {
        val Instance: IgnoreMessageLambda = IgnoreMessageLambda(1)
    }
}
