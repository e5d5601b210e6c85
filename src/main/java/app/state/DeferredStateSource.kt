/*
 * Holds a reaction state that starts PENDING and switches to GRANTED when grant is called,
 * notifying the registered controllers at that point. Listener edits and grant share the instance
 * lock, so a notification never overlaps a list change.
 */
package app.state

import app.reaction.ReactionController
import app.reaction.ReactionState
import java.util.LinkedList

class DeferredStateSource : StateSource {
    private val listeners = LinkedList<ReactionController>()

    /**
     * Volatile lets getState read without taking the lock.
     */
    @Volatile
    private var state: ReactionState = ReactionState.PENDING

    @Synchronized
    override fun addListener(controller: ReactionController) {
        listeners.add(controller)
    }

    @Synchronized
    override fun clearListeners() {
        listeners.clear()
    }

    override fun getState(): ReactionState = state

    override fun grant() {
        val state = ReactionState.GRANTED
        synchronized(this) {
            // Only the first grant notifies; later calls already see GRANTED and do nothing, and
            // listeners run while the lock is held.
            if (state != this.state) {
                this.state = state
                // Listeners receive the new state
                listeners.iterator().let {
                    while (it.hasNext()) {
                        it.next().onStateChanged(state)
                    }
                }
            }
        }
    }

    @Synchronized
    override fun removeListener(controller: ReactionController) {
        listeners.remove(controller)
    }
}
