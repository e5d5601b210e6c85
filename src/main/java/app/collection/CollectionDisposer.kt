/*
 * Cancels a collection handle by calling its onCancelled callback, nothing more.
 */
package app.collection

import chat.listener.ChannelHandlerCallbacks as CollectionHandle

object CollectionDisposer : Function1<CollectionHandle<*, *, *>, Unit> {
    override fun invoke(it: CollectionHandle<*, *, *>) {
        it.onCancelled()
    }
}
