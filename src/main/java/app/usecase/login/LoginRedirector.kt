package app.usecase.login

import android.content.Intent
import app.account.TokenAccountLogin
import app.bookingflow.IntentLauncher
import app.clearusercache.ClearUserCacheUseCaseImpl

class LoginRedirector(
    private val loginRepository: IntentLauncher,
    private val sessionSaver: ClearUserCacheUseCaseImpl,
    private val errorReporter: TokenAccountLogin
) {
    /**
     * Returns the launch result unchanged; side effects run only on Failure.
     */
    suspend fun redirect(intent: Intent): LoginResult {
        return loginRepository.launchIntent(intent)
            .apply {
                // Reporting the error happens before the cache clear, so it runs even if clearing
                // throws.
                if (this is LoginResult.Failure) {
                    errorReporter.loginWithTokens(error)
                    sessionSaver.clear()
                }
            }
    }
}
