package app.ui.wrappers

/**
 * The receiver of a view's actions, written from the click action that sends it one
 * (ActionRunner, kind 0); nothing in the first commit implements it.
 */
fun interface ViewActionHandler {
    fun handle(action: ViewAction)
}

/** What a view tells its handler: a click. */
sealed class ViewAction {
    object Clicked : ViewAction()
}
