package notifications

import androidx.core.os.bundleOf
import app.core.ActivityScreens
import app.navigation2.FlowNavigator
import navigation.NavigationParams

/**
 * Whether a user is signed in, as sign-in and logout last reported, with the navigation params the
 * change carried (logout hands on where the app goes next).
 */
class NotificationsManager(private val navigator: FlowNavigator) {
    @Volatile
    var isLoggedIn = false
        private set

    @Volatile
    var navigationParams: NavigationParams? = null
        private set

    fun setLoggedIn(loggedIn: Boolean, navigationParams: NavigationParams?) {
        this.navigationParams = navigationParams
        isLoggedIn = loggedIn
        // Signed out, the app goes back to its log-in screen, which reads the params the logout
        // handed on (a session that ended asks to sign in again).
        if (!loggedIn) {
            navigator.startFlowActivity(ActivityScreens.loginActivity, navigationParams?.let { bundleOf("EXTRA_NAVIGATION_PARAMS" to it) })
        }
    }
}
