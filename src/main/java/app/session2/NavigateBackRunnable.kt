package app.session2

import app.navigation4.NavigatorImpl

/** The flow navigator's step back: the screen shown in its nav host gives way to the one before. */
class NavigateBackRunnable(private val navigator: NavigatorImpl) : Runnable {
    override fun run() {
        navigator.getNavController()?.popBackStack()
    }
}
