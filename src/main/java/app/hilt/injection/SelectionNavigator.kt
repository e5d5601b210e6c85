package app.hilt.injection

/**
 * What the history tab host closes itself through: the graph hands in a reference to the history
 * coordinator's end.
 */
fun interface SelectionNavigator {
    fun clear()
}
