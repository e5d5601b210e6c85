package app.ui.wrappers

/**
 * The receiver of a view's actions, sent one by the click action
 * (ActionRunner, kind 0); nothing implements it.
 */
fun interface ViewActionHandler {
    fun handle(action: ViewAction)
}

/** What a view tells its handler: a click. */
sealed class ViewAction {
    object Clicked : ViewAction()
}
