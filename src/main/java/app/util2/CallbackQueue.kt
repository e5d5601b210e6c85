/*
 * Runs a block for each listener held in the store map, first copying the entries under the
 * store's lock and then invoking each entry outside that lock.
 */
package app.util2

import Lf.Entry as ListenerHolder2
import app.store.Broadcaster

/**
 * Calls a block for every registered listener, through [dispatch] when [notifyOnDispatch] is set.
 */
class CallbackQueue<T>
internal constructor(private val notifyOnDispatch: Boolean) : Broadcaster() {

    override fun forEachEntry(consumer: Function1<Any?, Any?>) {
        val block = consumer as (T) -> Unit
        // The snapshot lets listeners be added or removed while blocks run, without altering this
        // loop or holding the lock during callbacks.
        val entries: List<ListenerHolder2> = synchronized(store) {
            (store as Map<*, ListenerHolder2>).values.toList()
        }

        for (holder in entries) {
            if (notifyOnDispatch) {
                // The block is wrapped so that it goes through dispatch with the listener cast to
                // T.
                holder.value.dispatch(ForwardingListener(block))
            } else {
                block.invoke(holder.value as T)
            }
        }
    }

    internal class ForwardingListener<T>(private val delegate: (T) -> Unit) : Function1<Any?, Unit> {
        override operator fun invoke(listener: Any?) {
            delegate.invoke(listener as T)
        }
    }
}
