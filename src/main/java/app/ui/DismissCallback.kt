package app.ui

/**
 * What a dialog runs when it is dismissed.
 */
interface DismissCallback {
    fun execute()
}
