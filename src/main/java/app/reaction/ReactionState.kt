package app.reaction

/** Whether the user has granted the collection that a state source guards, or not yet decided. */
enum class ReactionState {
    PENDING,
    GRANTED
}
