/*
 * StateSource fixed at GRANTED: since the state never changes, the listener methods and grant do
 * nothing and no listener is ever called.
 */
package app.state

import app.reaction.ReactionController
import app.reaction.ReactionState

class GrantedStateSource : StateSource {
    override fun addListener(controller: ReactionController) {}

    override fun clearListeners() {}

    override fun getState(): ReactionState = ReactionState.GRANTED

    override fun grant() {}

    override fun removeListener(controller: ReactionController) {}

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun equalInts(int1: Int, int2: Int): Boolean {
            return int1 == int2
        }
    }
}
