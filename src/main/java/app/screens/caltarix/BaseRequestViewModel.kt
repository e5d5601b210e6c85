/*
 * Backs a flight-details form: seven Compose input states, a toolbar and a submit button held in
 * LiveData, and the flight type the user picks. onStart builds every field with its callbacks,
 * then starts a collector that copies the picked type into mode and recomputes the button. Edits
 * pass through setter methods that clean the text, and buildRequest turns the current values into
 * a FlightInfo that the validator judges to show or hide the submit button. Subclasses supply the
 * navigateNext, navigateBack and navigateHome hooks, which run on resume, before sending and
 * before dismissing.
 */
package app.screens.caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.favourites.ShortTimeFormatter
import app.caltarix.CurrentCaltaRixSeenSaver
import app.ui.common.BaseViewModel
import flight.FlightInfo
import flightinfo.FlightType
import flightinfo2.FlightInfoSaver
import flightinfo2.FlightInfoValidator
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.libraries.mapsplatform.transportation.consumer.string
import text.formatLabel
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl

/**
 * The four function arguments are stored unchanged in the fields below; analytics and
 * requestConfirm may be null.
 */
abstract class BaseRequestViewModel(
    application: Application,
    val store: ShortTimeFormatter,
    val tracker: GetBookingFlightInfoUseCaseImpl,
    val settings: GetBookingDateUseCaseImpl,
    val formatter: FlightInfoSaver,
    val fareValidator: FlightInfoValidator,
    val analytics: CurrentCaltaRixSeenSaver?,
    val configurationRepository: ConfigurationRepository,
    requestDismiss: KFunction2<*, *, *>,
    requestConfirm: (() -> Unit)?,
    requestMessage: KFunction0<*>,
    requestNotes: KFunction0<*>
) : BaseViewModel(application) {

    val dismissCallback = requestDismiss

    val flow = requestConfirm

    val launcher = requestMessage

    /**
     * Invoked with no arguments from onStop, so it runs each time the screen stops.
     */
    val closeCallback = requestNotes

    /**
     * The close icon routes through requestDismiss, so dismissing always runs navigateHome before
     * the skip (requestSkip: the form marked seen, the confirm callback, the form closed).
     */
    val dialogState: MutableLiveData<ToolbarModel> =
        MutableLiveData(
            ToolbarModel(
                title = formatLabel(string(R.string.flight_tracker_title)),
                subtitle = string(R.string.flight_tracker_description),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.icon_close,
                    onClick = this::requestDismiss,
                    contentDescription = string(R.string.accessibility_button_close)
                )
            )
        )

    val nameField = mutableStateOf(InputFieldModel())

    val codeField = mutableStateOf(InputFieldModel())

    val arrivalTimeField = mutableStateOf(InputFieldModel())

    val addressField = mutableStateOf(InputFieldModel())

    val phoneField = mutableStateOf(InputFieldModel())

    val adultsField = mutableStateOf(InputFieldModel())

    val childrenField = mutableStateOf(InputFieldModel())

    /**
     * Neither time is set in this class: departureTime is sent as the request's arrivalTime, while
     * arrivalTime is only tried first when opening the time picker.
     */
    var arrivalTime: ZonedDateTime? = null

    var departureTime: ZonedDateTime? = null

    /**
     * Compose state for the picked flight type; the collector started in onStart copies each new
     * value into mode.
     */
    val selectedOptionHolder = mutableStateOf(FlightType.NONE)

    /**
     * Hidden at first; updateSubmitState changes only isVisible and keeps the title and click
     * handler.
     */
    val submitState: MutableLiveData<PrimaryButtonModel> = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = string(R.string.flight_tracker_confirm),
            isVisible = false,
            onClick = this@BaseRequestViewModel::requestSend
        )
    }

    /**
     * Read by buildRequest in place of selectedOptionHolder; stays NONE until the collector's
     * first emission.
     */
    var mode = FlightType.NONE

    /**
     * Kept so that a repeated onStart cancels the old collector instead of leaving two running.
     */
    private var optionJob: Job? = null

    override fun onStart() {
        // Every start rebuilds each field with its default text, so earlier input is dropped.
        nameField.value = InputFieldModel(
            title = string(R.string.flight_tracker_edit_text_name_hint),
            value = "",
            hint = formatLabel(string(R.string.flight_tracker_edit_text_name_hint)),
            onValueChange = { text, _ -> setName(text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        codeField.value = InputFieldModel(
            title = string(R.string.flight_tracker_edit_text_number_hint),
            value = "",
            hint = formatLabel(string(R.string.flight_tracker_edit_text_number_hint)),
            onValueChange = { text, _ -> setCodeText(text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        arrivalTimeField.value = InputFieldModel(
            title = string(R.string.flight_tracker_edit_text_arrival_time_hint),
            value = "",
            hint = formatLabel(string(R.string.flight_tracker_edit_text_arrival_time_hint)),
            onClick = this::requestArrivalTime
        )
        addressField.value = InputFieldModel(
            title = string(R.string.flight_tracker_edit_text_address_hint),
            value = "",
            hint = formatLabel(string(R.string.flight_tracker_edit_text_address_hint)),
            onValueChange = { text, _ -> setAddress(text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        // The phone field starts as "1", which buildRequest reads as one passenger, while adults
        // and children start at "0".
        phoneField.value = InputFieldModel(
            title = string(R.string.flight_tracker_edit_text_phone_hint),
            value = "1",
            hint = formatLabel(string(R.string.flight_tracker_edit_phone_number_hint)),
            onValueChange = { text, _ -> setPhoneDigits(text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        // The adults field passes its text as the name argument of submitDigits and the children
        // field as code; both strip non-digits and recompute the button at once, while the other
        // text fields wait for a focus change.
        adultsField.value = InputFieldModel(
            title = string(R.string.flight_tracker_number_of_adults_hint),
            value = "0",
            hint = formatLabel(string(R.string.view_number_default_text)),
            onValueChange = { text, _ -> submitDigits(name = text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        childrenField.value = InputFieldModel(
            title = string(R.string.flight_tracker_number_of_children_hint),
            value = "0",
            hint = formatLabel(string(R.string.view_number_default_text)),
            onValueChange = { text, _ -> submitDigits(code = text) },
            onFocusChange = { _, _ -> updateSubmitState() }
        )
        optionJob?.cancel()
        optionJob = viewModelScope.launch {
            // snapshotFlow emits the current value first and then each change; mode is assigned
            // before updateSubmitState because buildRequest reads mode.
            snapshotFlow { selectedOptionHolder.value }.collect { option ->
                mode = option
                updateSubmitState()
            }
        }
        // The fields and the form's mode are then filled from the booking's flight and pickup time.
        viewModelScope.launch { setupData() }
    }

    override fun onResume() {
        // Runs on every resume; in RequestViewModel this records a viewed event.
        navigateNext()
    }

    override fun onStop() {
        closeCallback()
    }

    abstract fun navigateNext()

    abstract fun navigateBack()

    abstract fun navigateHome()

    // Blank inputs become null; the phone number is kept only when it is positive.
    fun buildRequest(): FlightInfo {
        val code = codeField.value.value
        val codeCleaned = code?.trim()

        val name = nameField.value.value
        val nameCleaned = name?.trim()

        val address = addressField.value.value
        val addressCleaned = address?.trim()

        val phone = phoneField.value.value
        // toIntOrNull gives null for an empty or oversized string, e.g. eleven digits overflow
        // Int, so totalPassengers becomes null.
        val phoneDigits = phone?.trim()?.toIntOrNull()

        val adults = adultsField.value.value
        val adultsCleaned = adults?.trim()

        val children = childrenField.value.value
        val childrenCleaned = children?.trim()

        // For example, an address of "   " trims to empty and becomes null, a phone of "0" is
        // dropped as not positive, "12" gives 12 passengers, and adults "3" gives totalSmallBags
        // 3.
        return FlightInfo(
            number = codeCleaned?.takeIf { it.isNotEmpty() },
            airline = nameCleaned?.takeIf { it.isNotEmpty() },
            arrivalTime = departureTime,
            terminal = addressCleaned?.takeIf { it.isNotEmpty() },
            totalPassengers = phoneDigits?.takeIf { it > 0 },
            totalSmallBags = adultsCleaned?.takeIf { it.isNotEmpty() }?.toIntOrNull(),
            totalLargeBags = childrenCleaned?.takeIf { it.isNotEmpty() }?.toIntOrNull(),
            type = mode
        )
    }

    fun setName(name: String?) {
        nameField.value = nameField.value.copy(value = name)
    }

    fun setArrivalTime(time: String) {
        arrivalTimeField.value = arrivalTimeField.value.copy(value = time)
    }

    fun setCodeText(code: String) {
        // Locale.ROOT keeps the uppercase mapping the same whatever language the device uses.
        codeField.value = codeField.value.copy(
            value = code.uppercase(Locale.ROOT)
        )
    }

    /**
     * A null argument leaves that field as it is, so submitDigits can update just one of the two.
     */
    fun setAdultsAndChildren(adults: String?, children: String?) {
        if (adults != null) {
            adultsField.value = adultsField.value.copy(value = adults)
        }
        if (children != null) {
            childrenField.value = childrenField.value.copy(value = children)
        }
    }

    fun setPhoneDigits(phone: String) {
        // Only digits survive, e.g. "a1-2" becomes "12"; the button is recomputed later, on focus
        // change.
        val newPhone = phone.filter(Character::isDigit)
        phoneField.value = phoneField.value.copy(value = newPhone)
    }

    fun setAddress(address: String?) {
        addressField.value = addressField.value.copy(value = address)
    }

    fun submitDigits(name: String? = null, code: String? = null) {
        val nameCleaned = name?.filter(Character::isDigit)
        val codeCleaned = code?.filter(Character::isDigit)
        setAdultsAndChildren(nameCleaned, codeCleaned)
        updateSubmitState()
    }

    /**
     * Reached from focus changes, digit edits and mode changes; it rebuilds the whole request each
     * time.
     */
    fun updateSubmitState() {
        val request = buildRequest()
        val isValid = fareValidator.isValid(request)
        submitState.value = submitState.value?.copy(
            isVisible = isValid
        )
    }

    override fun requestDismiss() {
        navigateHome()
        viewModelScope.launch { requestSkip() }
    }

    /**
     * Bound to the submit button; navigateBack runs before the launched sendRequest starts any
     * work.
     */
    private fun requestSend() {
        navigateBack()
        viewModelScope.launch { sendRequest() }
    }

    private fun requestArrivalTime() {
        // The picker opens at the flight's arrival, else the pickup time, else now.
        val time = arrivalTime ?: departureTime ?: ZonedDateTime.now()
        // Hands the chosen start time to the suspending overload of the same name.
        viewModelScope.launch { requestArrivalTime(time) }
    }
}
