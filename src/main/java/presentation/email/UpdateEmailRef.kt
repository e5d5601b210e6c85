/*
 * For kind 0, runs the save-email flow on an EmailViewModel. It disables the save field, then on
 * the IO dispatcher tracks the selection and calls updateEmail with the current screen value. On
 * Failure it posts an error dialog, re-enables the field and tracks the failure. On Empty it
 * tracks success, posts a NONE screen event, keeps the field disabled and calls navigator(). Any
 * other kind calls onBack on a PrebookingNavigator.
 */
package presentation.email

import androidx.lifecycle.viewModelScope
import analytics.events.UpdateEmailSaveFailedEvent
import analytics.events.UpdateEmailSaveSelectedEvent
import analytics.events.UpdateEmailSaveSucceededEvent
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import error.AppError
import app.result.Outcome
import app.ui.common.NoButtonStyle
import app.ui.common.trackEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.PrebookingNavigator

// kind selects which bound callable this reference invokes
class UpdateEmailRef(arity:Int, receiver:Any?, owner:Class<*>?, name:String?, signature:String?,flags:Int, val kind:Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
            val RM = receiver as EmailViewModel
            val mutLiveData = RM.saveFieldState
            // The field is set before launch, so it is disabled before the coroutine starts. Later
            // updates run on the IO thread and so use postValue.
            val enabledAtm = mutLiveData.value?.copy(isEnabled = false)
            mutLiveData.value = enabledAtm
            RM.viewModelScope.launch(Dispatchers.IO) {
                RM.useCaseExecutor.trackEvent(UpdateEmailSaveSelectedEvent)
                // screenState.value!! throws if the screen state holds no value. A null inner
                // value becomes "" through orEmpty, so updateEmail never receives null.
                when (val outcome = RM.profileRepository.updateEmail(RM.screenState.value!!.value.orEmpty())) {
                    is Outcome.Failure -> {
                        val error: AppError? = outcome.error
                        RM.dialogEvents.postValue(
                            Event(
                                when (error?.code == "EMAIL_ALREADY_EXISTS") {
                                    true ->
                                        when (error?.displayMessage) {
                                            null -> GenericDialogErrorEvent()
                                            else ->
                                                GenericDialogErrorEventMessageFromBE(
                                                    error!!
                                                )
                                        }
                                    false ->
                                        when (error?.displayMessage) {
                                            null -> GenericDialogErrorEvent()
                                            else ->
                                                GenericDialogErrorEventMessageFromBE(
                                                    error!!
                                                )
                                        }
                                }
                            )
                        )
                        val previousValue = RM.saveFieldState
                        // The field is posted as enabled on failure, so the user can retry the
                        // save.
                        previousValue.postValue(previousValue.value?.copy( isEnabled = true))
                        RM.useCaseExecutor.trackEvent(UpdateEmailSaveFailedEvent)
                    }
                    is Outcome.Empty -> {
                        // Outcome.Empty is the success path.
                        RM.useCaseExecutor.trackEvent(UpdateEmailSaveSucceededEvent)
                        RM.screenEvents.postValue(Event(NoButtonStyle.NONE))
                        val mutLiveData1= RM.saveFieldState
                        // The field stays disabled after a successful save.
                        mutLiveData1.postValue(mutLiveData1.value?.copy(isEnabled=false))
                        RM.navigator()
                    }
                }
            }
            }
            else -> {
                val RM = receiver as PrebookingNavigator
                RM.onBack()
            }
        }
        // invoke is typed Any?, so Unit is returned explicitly.
        return Unit
    }
}
