package app.settings.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.formatAddressLine
import app.core.Event
import app.dialog.events.PairingServiceErrorEvent
import app.fields.InlineErrorModel
import app.pairing.PairingCodeValidator
import app.pairing2.ResendPairingCodeUseCaseImpl
import app.status.Process
import app.status.Stage
import app.ui.common.BaseViewModel
import app.ui.components2.ToggleState
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pairing.ValidatePairingInfoUseCaseImpl
import ui.StringResolver

/**
 * The pairing code sheet ([AccountScreen]): the code sent for the chosen trip is typed and
 * validated; a valid one pairs the trip and goes on to the finalization. Its moves are the pairing
 * coordinator's, as its provider (`provideFinalizationViewModel`) hands them in.
 */
class PairingCodeValidationViewModel(
    application: Application,
    val pairingCodeValidationUseCase: PairingCodeValidator,
    val resendPairingCodeUseCase: ResendPairingCodeUseCaseImpl,
    val validatePairingInfoUseCase: ValidatePairingInfoUseCaseImpl,
    val analytics: Analytics,
    // The pairing coordinator's moves.
    val goToFinalization: () -> Unit, val end: () -> Unit, val onPairingInfoSelectionDismissed: suspend () -> Unit,
) : BaseViewModel(application) {

    var pairingIntentId: String? = null

    /** The header's loading view, shown while a code is sent or checked. */
    val isSheetVisible = MutableStateFlow<Boolean?>(false)
    val driverInfo = MutableStateFlow<PairingDriverInfo?>(null)
    /** Whether the resend button takes a tap. */
    val canDismiss = MutableStateFlow<Boolean?>(true)
    val buttonState = MutableStateFlow<ToggleState?>(ToggleState.DISABLED)
    val errorMessage = MutableStateFlow<InlineErrorModel?>(null)
    val isResending = MutableLiveData<Boolean>()
    val pairingCode = MutableLiveData<String>()

    /** The sheet opens for [pairingInfo]'s trip: its driver shows, and a code is sent for [intentId]. */
    fun start(pairingInfo: DomainPairingInfo, intentId: String) {
        pairingIntentId = intentId
        driverInfo.value = PairingDriverInfo(
            pairingInfo.driver?.pictureUrl,
            pairingInfo.driver?.name?.let { it to true },
            pairingInfo.vehicle?.formatAddressLine(getApplication())?.let { it to true },
        )
        onResend()
    }

    fun onBack() {
        viewModelScope.launch { onPairingInfoSelectionDismissed() }
    }

    fun onResend() {
        isResending.postValue(true)
        canDismiss.value = false
        viewModelScope.launch(Dispatchers.IO) {
            val stage = resendPairingCodeUseCase.resendPairingCode(pairingIntentId)
            isResending.postValue(false)
            canDismiss.value = true
            when (stage) {
                is Stage.PairingError -> messageEvents.postValue(Event(PairingServiceErrorEvent(end)))
                is Stage.Idle -> Unit
                else -> errorMessage.value = InlineErrorModel(StringResolver.getString(this@PairingCodeValidationViewModel, R.string.pairing_service_error_body))
            }
        }
    }

    /** A typed code: submitting is offered once it is a code the passenger can have received. */
    fun onPairingCodeChanged(code: String) {
        pairingCode.value = code
        errorMessage.value = null
        buttonState.value = if (pairingCodeValidationUseCase.isValid(code)) ToggleState.ENABLED else ToggleState.DISABLED
    }

    fun onConfirmPressed(code: String) {
        isSheetVisible.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val process = validatePairingInfoUseCase.validatePairingInfo(code, pairingIntentId)
            isSheetVisible.value = false
            when (process) {
                // The paired booking is stored as the current one.
                is Process.Cancelled -> withContext(Dispatchers.Main) { goToFinalization() }
                is Process.PairingError -> messageEvents.postValue(Event(PairingServiceErrorEvent(end)))
                is Process.Pending -> errorMessage.value = InlineErrorModel(StringResolver.resolve(this@PairingCodeValidationViewModel, R.string.pairing_too_many_attempts_error, code))
                is Process.Idle, is Process.Error -> errorMessage.value = InlineErrorModel(StringResolver.resolve(this@PairingCodeValidationViewModel, R.string.modal_pairingCodeInvalid_message, code))
            }
        }
    }
}

/** The trip's driver as the code sheet shows it: each text with whether it shows, as [app.ui.common.PropertyModel] pairs them. */
data class PairingDriverInfo(
    val driverImageUrl: String?,
    val driverName: Pair<String, Boolean>?,
    val vehicleDescription: Pair<String, Boolean>?,
)

/** The driver's picture at [title], the URL [SectionHeader] hands on; the placeholder while there is none. */
@androidx.compose.runtime.Composable
fun DialogContents(modifier: androidx.compose.ui.Modifier, title: String?) {
    coil3.compose.AsyncImage(
        model = title,
        contentDescription = null,
        modifier = modifier,
        placeholder = androidx.compose.ui.res.painterResource(R.drawable.ic_driver_placeholder),
        error = androidx.compose.ui.res.painterResource(R.drawable.ic_driver_placeholder),
    )
}
