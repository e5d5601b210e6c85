package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.search.DestinationViewModel
import app.coupon.model.AddressInputFieldModel
import app.core.Event
import app.fields.CurrentLocationFieldType
import app.fields.SheetSize
import app.pickup.PickupViewModel
import app.pickup.destinationSelectedCoroutine
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pickup sheet of the booking screen: collapsed, it shows the pickup, its banner and the saved
 * places (the activity's [pickupViewModel]); expanded, the route's fields and their suggestions
 * ([destinationViewModel]), where the pickup and the destination are searched and picked.
 */
class PickupAddressViewModel(
    application: Application,
    val pickupViewModel: PickupViewModel,
    val destinationViewModel: DestinationViewModel
) : BaseViewModel(application) {

    /** Whether the sheet shows the pickup (wrapped) or the route search (expanded), in that order. */
    enum class PickupState { PICKUP_SHOWN, PICKUP_FOCUSED }

    /** Where the sheet comes to rest. */
    enum class SheetState { BOTTOMSHEET_COLLAPSED, BOTTOMSHEET_EXTENDED }

    var pickupState = PickupState.PICKUP_SHOWN

    val sheetState = MutableLiveData<SheetState>()

    /** The sheet's content changed its height. */
    val requestEvent = MutableLiveData<Event<Unit>>()

    /** The pickup time banner is asked for again. */
    val pickupTimeEvent = MutableLiveData<Event<Unit>>()

    /** The pickup the collapsed sheet is titled with: the route's pickup field's address. */
    val pickupTitle: State<String?> = derivedStateOf { destinationViewModel.primaryEntry.value.inputFieldModel.subtitle }

    val pickupInput: State<AddressInputFieldModel> get() = destinationViewModel.primaryEntry

    val destinationInput: State<AddressInputFieldModel> get() = destinationViewModel.secondaryEntry

    fun setSheetMode(mode: SheetSize) {
        pickupState = if (mode == SheetSize.EXPANDED) PickupState.PICKUP_FOCUSED else PickupState.PICKUP_SHOWN
    }

    override fun onStart() {
        pickupViewModel.onStart()
        destinationViewModel.onStart()
    }

    override fun onResume() {
        pickupViewModel.onResume()
        destinationViewModel.onResume()
    }

    /** The "where to" button: the destination is being chosen (the pickup view model's move), and the route search opens on it. */
    fun onBackAction() {
        pickupViewModel.viewModelScope.launch(Dispatchers.IO) { pickupViewModel.destinationSelectedCoroutine() }
        setSheetMode(SheetSize.EXPANDED)
        destinationViewModel.showField(CurrentLocationFieldType)
        sheetState.postValue(SheetState.BOTTOMSHEET_EXTENDED)
    }

    /** The collapsed content was laid out anew. */
    fun onFocusAction() {
        requestEvent.postValue(Event(Unit))
    }

    /** The route search's back arrow: the sheet goes back to the pickup. */
    fun onSearchAction() {
        setSheetMode(SheetSize.WRAP)
        sheetState.postValue(SheetState.BOTTOMSHEET_COLLAPSED)
        pickupTimeEvent.postValue(Event(Unit))
    }
}
