package app.state

/** A state entry, found by its key. */
interface StateEntry {
    val key: StateKey
}
