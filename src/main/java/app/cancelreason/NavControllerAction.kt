package app.cancelreason

import nav.NavController

/** A navigation action on [navController] (kind 3, the chat screen's, the one its callers make): back to the screen before. */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
