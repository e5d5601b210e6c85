package app.navigation2

import calendar.CalendarEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import java.time.ZonedDateTime
import navigation.NavigationParams
import app.result.Outcome
import app.result.Result

/**
 * Operations a booking screen exposes, from address entry through slot selection and calendar
 * export.
 */
interface BookingScreen: ScreenHost {
    suspend fun observeAddress()
    fun observeAddressState(): Unit?
    fun clearForm()
    suspend fun fetchPrices()
    fun onNext()
    fun setCity(city: String)
    fun onBackPressed()
    fun setPostcode(postcode: String)
    suspend fun validateForm()
    fun setStreet(street: String)
    fun setCountry(country: String)
    fun currentStep(): Unit?
    fun resetSelection()
    fun showPicker()
    fun hidePicker()
    suspend fun saveAddress()
    suspend fun deleteAddress()
    fun openMap()
    fun setHouseNumber(houseNumber: String)
    fun confirm()
    fun handleResult(result: NavigationParams.Result)
    suspend fun loadSlots()
    fun addFavourite(favourite: DomainFavourite)
    fun loadRoute(): Unit?
    fun refresh()
    fun onDone()
    fun onDismiss()
    fun selectCard(card: DomainCard)
    suspend fun loadCards()
    fun onRetry()
    /**
     * Returns a Result wrapping a time; the range is expected to run from start to end.
     */
    suspend fun fetchSlots(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>
    suspend fun fetchTimes(date: ZonedDateTime): Result<ZonedDateTime>
    fun onSelect()
    fun showMessage(title: String, message: String)
    fun onStart()
    fun onStop()
    fun onPause()
    fun loadTitle(): Unit?
    fun onResume()
    fun onCreate()
    fun cancelEdit()
    fun onCancel()
    fun onLoad()
    suspend fun submit()
    fun onAttach()
    suspend fun checkStatus()
    fun showError(message: String)
    fun onReady()
    fun onAction()
    fun onClose()
    /**
     * Sets a boolean state for one address field; returns null when no change was made.
     */
    fun updateField(field: AddressFieldType, value: Boolean): Unit?
    fun onEnter()
    fun onExit()
    fun onFinish()
    fun loadDetails(): Unit?
    fun buildEvent(event: CalendarEvent): Outcome
    suspend fun loadEvent()
    suspend fun loadFavourites()
    fun loadSummary(): Unit?
    fun onPrevious()
    fun onSkip()
    /** The via address search of a placed booking's edit (PrebookingModule2 names it). */
    fun goToSetViaAddress(viaId: String)
    /** The flight selection of a placed booking's edit (PrebookingModule2 names it). */
    fun goToEditPrebookingFlightInfoSelection()
    /** The offer screen's custom fields (BookingFlowModule names it). */
    fun goToCustomFields()
    /** The offer screen's vehicle list of a fleet (BookingFlowModule names it). */
    fun goToOfferList(fleetId: String?)
    /** The offer screen's coupon list (BookingFlowModule names it). */
    fun goToCoupons()
    /** The offer screen's confirmed booking (BookingFlowModule names it). */
    suspend fun onBookingConfirmed()


}
