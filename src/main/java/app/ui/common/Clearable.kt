package app.ui.common

/**
 * Something a view model holds that has resources to release when the view model is cleared.
 */
fun interface Clearable {
    fun clear()
}
