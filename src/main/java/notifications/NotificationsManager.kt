package notifications

import navigation.NavigationParams

/**
 * Whether a user is signed in, as sign-in and logout last reported, with the navigation params the
 * change carried (logout hands on where the app goes next).
 */
class NotificationsManager {
    @Volatile
    var isLoggedIn = false
        private set

    @Volatile
    var navigationParams: NavigationParams? = null
        private set

    fun setLoggedIn(loggedIn: Boolean, navigationParams: NavigationParams?) {
        this.navigationParams = navigationParams
        isLoggedIn = loggedIn
    }
}
