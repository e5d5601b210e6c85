/*
 * Holds the login screen's state and drives sign-in. onStart fills the error message, then reads
 * navigation params: an expired session posts a dialog whose actions call requestLogin, a
 * deprecation notice goes to deprecationNotifier, and a failed read calls requestLogin at once.
 * requestLogin submits a login request off the main thread and shows a generic error dialog on any
 * result other than Authorized. Results from the sign-in service come back through
 * handleRedirectLoginResult, which hands them to redirectLoginCoroutine.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import domain.usecase.analytics.Analytics
import analytics.events3.LoginViewedEvent
import auth.AuthResult as LoginResult
import auth.PaymentInput
import app.bindings.DataQueryHandler
import app.bindings.NoArgCommandHandler
import app.bindings.StringCommandHandler
import app.navigation5.NavigationParamsProvider
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.SessionExpiredError
import app.logging.logw
import navigation.NavigationParams
import app.resources.formatString
import app.resources.resolveString
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.ViewState
import app.ui.common.trackAsync
import app.usecase.login.LoginRedirector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Intent
import com.belronex.passengerapp.R

class LoginViewModel(
    application: Application,
    internal val authService: LoginRedirector,
    internal val sessionManager: DataQueryHandler,
    private val configSource: NavigationParamsProvider,
    internal val analytics: Analytics,
    internal val deprecationNotifier: StringCommandHandler,
    internal val navigator: NoArgCommandHandler
) : BaseViewModel(application) {
    /**
     * Observed by LoginScreen; its text shows only while the error flag is also true.
     */
    internal val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    override fun onStart() {
        // Posted on every start, before the params are read, so the message is ready whenever the
        // error flag turns on; the app's short title fills the placeholder in the string.
        errorMessage.postValue(formatString(R.string.error_invalid_session, resolveString(R.string.title_app_short)))
        val result = configSource.getNavigationParams()
        if (result is Result.SuccessResult) {
            when (val params = result.data) {
                is NavigationParams.SessionExpired -> {
                    logw("Login session expired")
                    // Both callbacks of the dialog retry the login the same way.
                    messageEvents.postValue(Event(SessionExpiredError({ requestLogin() }, { requestLogin() })))
                }
                is NavigationParams.Deprecation -> {
                    logw("Deprecation notice")
                    deprecationNotifier.handle(params.message)
                }
                // These params leave the screen as it is.
                NavigationParams.Valid,
                is NavigationParams.Loading,
                is NavigationParams.Empty,
                is NavigationParams.Unknown,
                is NavigationParams.Offline,
                is NavigationParams.Maintenance -> {}
            }
        } else {
            // Any non-success result from reading the params goes straight to a login request.
            requestLogin()
        }
    }

    override fun onResume() {
        trackAsync(analytics, LoginViewedEvent)
        // Each resume logs a view event and resets the view state to Empty.
        setViewState(ViewState.Empty)
    }

    internal fun requestLogin() {
        // Runs on the IO dispatcher, so state and events are sent with postValue rather than set
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            // Waits one second before submitting the request.
            delay(1000)
            val result = authService.loginRepository.submitRequest(PaymentInput(listOf("offline", "openid")))
            // An Authorized result changes nothing here.
            if (result !is LoginResult.Authorized) {
                setViewState(ViewState.Empty)
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /** The sign-in service's answer (request code 444) goes through the redirect login. */
    fun handleRedirectLoginResult(data: Intent?) {
        // A null intent is ignored; otherwise the view model passes itself so the top-level
        // function can reach its internal members.
        data?.let { viewModelScope.launch { redirectLoginCoroutine(this@LoginViewModel, it) } }
    }
}
