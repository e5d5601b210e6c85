package reaction

/**
 * What a waiting call ends with: its value ([Idle]) or the error that ended it ([PickingReaction]).
 */
sealed class ReactionState {
    class Idle(val data: Any?) : ReactionState()

    class PickingReaction(val error: Throwable) : ReactionState()
}
