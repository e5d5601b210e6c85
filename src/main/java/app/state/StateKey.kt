package app.state

/** What a state entry is kept under. */
interface StateKey
