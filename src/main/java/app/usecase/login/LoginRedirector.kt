package app.usecase.login

import android.content.Intent
import auth.AuthResult as LoginResult
import app.account.TokenAccountLogin
import app.bookingflow.IntentLauncher
import app.clearusercache.ClearUserCacheUseCaseImpl

class LoginRedirector(
    internal val loginRepository: IntentLauncher,
    private val sessionSaver: ClearUserCacheUseCaseImpl,
    private val errorReporter: TokenAccountLogin
) {
    /**
     * Returns the launch result unchanged; a completed exchange signs in with its tokens, a
     * failure clears the user's cache.
     */
    suspend fun redirect(intent: Intent): LoginResult {
        return loginRepository.launchIntent(intent)
            .apply {
                if (this is LoginResult.Completed) {
                    errorReporter.loginWithTokens(tokens)
                } else if (this is LoginResult.Failure) {
                    sessionSaver.clear()
                }
            }
    }
}
