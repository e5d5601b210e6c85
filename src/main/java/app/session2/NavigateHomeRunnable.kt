package app.session2

import app.navigation4.NavigatorImpl

/** The flow navigator's way home: back to its nav host's first screen, the steps after it dropped. */
class NavigateHomeRunnable(private val navigator: NavigatorImpl) : Runnable {
    override fun run() {
        val controller = navigator.getNavController() ?: return
        controller.popBackStack(controller.graph.startDestination, false)
    }
}
