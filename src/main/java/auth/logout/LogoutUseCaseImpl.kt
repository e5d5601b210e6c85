/*
 * Logs the user out in a fixed order. It clears the session store, cancels all of the app's shown
 * notifications and writes null under the stored user id and account id keys. It then tells the
 * notifications manager the user is logged out, passing the given navigation params. It always
 * returns Outcome.Empty, since no step's result is checked.
 */
package auth.logout

import androidx.core.app.NotificationManagerCompat
import app.clearusercache.ClearUserCacheUseCase
import app.di.modules.UserRepository
import app.result.Outcome
import app.domain.common.DataSource
import navigation.NavigationParams
import notifications.NotificationsManager
import session.SessionStore

class LogoutUseCaseImpl(
    private val sessionRepository: ClearUserCacheUseCase,
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    firstDataSource: DataSource<*>,
    secondDataSource: DataSource<*>,
    thirdDataSource: DataSource<*>,
    private val notificationsManager: NotificationsManager,
) {

    suspend fun logout(params: NavigationParams?): Outcome {
        sessionStore.clear()
        NotificationManagerCompat.from(userRepository.context).cancelAll()
        sessionRepository.preferences.put("LOGGED_IN_USER_ID", null)
        sessionRepository.preferences.put("LOGGED_IN_ACCOUNT_IDS", null)
        notificationsManager.setLoggedIn(false, params)
        return Outcome.Empty
    }

}
