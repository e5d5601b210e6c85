package app.prebooking

import android.app.Application
import activitytracking.ActivityContextHolder
import androidx.fragment.app.Fragment
import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.usecase.analytics.Analytics
import navigation.NavigationParams
import app.addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel
import app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.booking.callbacks.FavouriteRemoveAdapter
import app.booking.callbacks.PaymentCardSelectAdapter
import app.di.modules.ContactModule
import app.di.modules.FormInputLabelContent
import app.injection.AppComponent
import app.locale.api.LocaleAwareApi
import app.navigation2.BookingScreen
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase

/**
 * Opens [search] over a just-confirmed prebooking's edit screen in the booking screen's sheet (the
 * edit's pickup and destination rows, its add-via icon), with a back stack entry, so its dismissal
 * pops it.
 */
internal fun ActivityContextHolder.openConfirmationEditSearch(search: Fragment) {
    getCurrentActivity()?.let { activity ->
        activity.runOnUiThread {
            activity.supportFragmentManager.beginTransaction().add(R.id.id_7f090057, search).addToBackStack(null).commit()
        }
    }
}

/** The edit screen under [search] in the booking screen's sheet, whose view model takes the address picked. */
private fun confirmationEdit(search: Fragment): EditPrebookingViewModel? =
    search.requireActivity().supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationFragment>().firstOrNull()?.viewModel

/**
 * The pickup search of a just-confirmed prebooking's edit screen: the picked address is saved on the
 * placed booking in memory, the edit screen takes it up (PickupAddressSetAction) and the search pops.
 */
fun AppComponent.createConfirmationEditPickupSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchPrebookingConfirmationPickupAddressViewModel =
    createConfirmationEditSearchViewModel(fragment, helper, details, ::SearchPrebookingConfirmationPickupAddressViewModel,
        SavePlacedCurrentBookingPickupAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder())) { PickupAddressSetAction(it)() }

/** The destination search of a just-confirmed prebooking's edit screen, as its pickup search. */
fun AppComponent.createConfirmationEditDestinationSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchPrebookingConfirmationDestinationAddressViewModel =
    createConfirmationEditSearchViewModel(fragment, helper, details, ::SearchPrebookingConfirmationDestinationAddressViewModel,
        SavePlacedCurrentBookingDestinationAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder())) { DestinationAddressSetAction(it)() }

/**
 * The via search of a just-confirmed prebooking's edit screen (its add-via icon), as its pickup
 * search: the picked place is added to the booking's vias and the edit screen reads them again.
 */
fun AppComponent.createConfirmationEditViaSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchPrebookingConfirmationViaAddressViewModel =
    createConfirmationEditSearchViewModel(fragment, helper, details, ::SearchPrebookingConfirmationViaAddressViewModel,
        ContactModule.provideContactState(FormInputLabelContent(), createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder())) { it.onViaSetJob() }

/**
 * An edit screen's search made by [make], saving with [save], whose dismissal pops it and whose pick [taken] hands to the edit
 * screen; creating a favourite and a favourite's actions go to the booking coordinator, as PickupAddressModule2 binds them.
 */
private fun <T, U> AppComponent.createConfirmationEditSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi, make: (Application, DefaultAddressAutoCompleteHelper, LocaleAwareApi, () -> Any?,
        ((NavigationParams.Result) -> Any?)?, ((DomainFavourite) -> Any?)?, Analytics, U, () -> Any?) -> T,
    save: U, taken: (EditPrebookingViewModel) -> Unit): T {
    val edit = confirmationEdit(fragment)
    val coordinator = createPlaceBookingCoordinator()
    return make(application(), helper, details, { fragment.parentFragmentManager.popBackStack() },
        PaymentCardSelectAdapter(1, coordinator, BookingScreen::class.java, "goToCreateFavourite",
            "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0) as (NavigationParams.Result) -> Any?,
        FavouriteRemoveAdapter(1, coordinator, BookingScreen::class.java, "goToFavouriteActions",
            "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0) as (DomainFavourite) -> Any?,
        createAnalyticsTracker(), save, { edit?.let(taken) })
}
