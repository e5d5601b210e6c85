package app.member

/** Whether the logged-in user is muted in a channel. */
enum class MutedState {
    UNMUTED,
    MUTED
}
