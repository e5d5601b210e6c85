/*
 * Turns the sign-in service's redirect result into screen state. Completed marks the view
 * Authenticated and queries the session; any other result resets the view to Empty. Cancelled runs
 * the navigator, NoAction does nothing more, and other results post an error dialog whose retry
 * calls requestLogin.
 */
package app.login

import android.content.Intent
import auth.AuthResult as LoginResult
import app.core.Event
import app.dialog.events.ChallengeExpiredError
import app.dialog.events.CorporationDoesNotExistError
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.TooManyAttemptsError
import app.ui.common.ViewState

internal suspend fun redirectLoginCoroutine(viewModel: LoginViewModel, intent: Intent) {
    val result = viewModel.authService.redirect(intent)
    if (result is LoginResult.Completed) {
        viewModel.setViewState(ViewState.Authenticated)
        // The view state is marked Authenticated before the session query starts.
        viewModel.sessionManager.query()
    } else {
        viewModel.setViewState(ViewState.Empty)
        // For example, TooManyAttempts yields a TooManyAttemptsError whose retry calls
        // requestLogin, and any unlisted result yields the generic error dialog.
        val dialog = when (result) {
            is LoginResult.Cancelled,
            is LoginResult.NoAction -> null
            is LoginResult.TooManyAttempts -> TooManyAttemptsError(viewModel::requestLogin)
            is LoginResult.ChallengeExpired -> ChallengeExpiredError(viewModel::requestLogin)
            is LoginResult.CorporationDoesNotExist -> CorporationDoesNotExistError(viewModel::requestLogin)
            else -> GenericDialogErrorEvent(viewModel::requestLogin)
        }
        // Cancelled maps to no dialog above and navigates away instead.
        if (result is LoginResult.Cancelled) {
            viewModel.navigator.execute()
        } else if (dialog != null) {
            viewModel.messageEvents.postValue(Event(dialog))
        }
    }
}
