package app.ui.common

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.Event
import app.dialog.events.BaseDialogEvent
import app.dialog.events.DialogEventCallbacks
import app.booking.AppLogger
import app.logger.LogMessage
import com.belronex.core.logger.belronexLogger.LogData
import com.belronex.core.logger.belronexLogger.LogSeverity

/**
 * Shared base for view models: view-state flags and one-shot event streams for dialogs, snackbars,
 * analytics and status messages.
 */
open class BaseViewModel(
    application: Application,
) : AndroidViewModel(application), LoadingStateProvider {

    // Implement LoadingStateProvider methods
    override val loadingState = MutableLiveData<Boolean>()

    val stateSuccess = MutableLiveData<Boolean>()
    val stateError = MutableLiveData<Boolean>()
    val stateEmpty = MutableLiveData<Boolean>()

    val messageEvents = MutableLiveData<Event<BaseDialogEvent>>()
    val snackbarEvents = MutableLiveData<Event<BaseDialogEvent>>()
    val analyticsEvents = MutableLiveData<Event<DialogEventCallbacks>>()
    val messageModelEvents = MutableLiveData<Event<IconConfig>>()
    val statusMessageEvents = MutableLiveData<Event<StatusMessage>>()

    /** Set when the screen is to close; fragments observe it and dismiss themselves. */
    val dismissEvent = MutableLiveData<Unit>()

    open fun onStart() {
    }

    fun getContext(): Context = getApplication()

    open fun onResume() {
    }

    open fun onStop() {
    }

    open fun requestDismiss() {
        dismissEvent.postValue(Unit)
    }

    /** The log tag of the view model: its class's simple name. */
    val tag: String get() = javaClass.simpleName

    /** Shows a dialog event on the screen. */
    fun postMessage(event: BaseDialogEvent) = messageEvents.postValue(Event(event))

    /** Shows an error dialog event on the screen. */
    fun postError(event: BaseDialogEvent) = messageEvents.postValue(Event(event))

    fun iLog(message: String) = AppLogger.info(tag, message)

    fun logError(message: String) = AppLogger.error(tag, message)

    /** Logs an event; with logToFirebase it is also reported remotely. */
    fun logEvent(message: LogMessage, data: LogData, logToFirebase: Boolean, logSeverity: LogSeverity) {
        AppLogger.logEvent(message, data, severity = logSeverity)
        if (logToFirebase) AppLogger.log(tag, data.message ?: message.name, report = true)
    }

    // States: 0 loading, 1 success, 2 error, 3 empty
    // States: 0 loaded, 1 failed, 2 loading
    fun setScreenState(state: Int) = setViewState(
        when (state) {
            0 -> 1
            1 -> 2
            else -> 0
        }
    )

    fun setViewState(
        state: Int,
    ) {
        loadingState.postValue(state == 0)
        stateError.postValue(state == 2)
        stateSuccess.postValue(state == 1)
        stateEmpty.postValue(state == 3)
    }
}
