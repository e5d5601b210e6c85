/*
 * Contract for a state holder that reports its ReactionState, can be granted and keeps listening
 * controllers.
 */
package app.state

import app.reaction.ReactionController
import app.reaction.ReactionState

interface StateSource {
    fun addListener(controller: ReactionController)
    fun clearListeners()
    fun getState(): ReactionState
    fun grant()
    fun removeListener(controller: ReactionController)
}
