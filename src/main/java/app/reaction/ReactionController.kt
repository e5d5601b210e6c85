package app.reaction

/**
 * Told by a state source (`app.state.StateSource`) when its state changes; the deferred source
 * hands it the new state.
 */
interface ReactionController {
    fun onStateChanged(state: ReactionState)
}
