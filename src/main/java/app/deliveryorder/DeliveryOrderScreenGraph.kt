package app.deliveryorder

import app.booking.offer.createFetchFareUseCaseImpl
import app.booking.offer.createCreateBookingUseCase
import alrovan.SaveCurrentDeliveryInfoUseCase
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.result.Result
import booking3.GetMaxBookingDateUseCase
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.addresssearch.SearchDeliveryPickupAddressViewModel
import app.addresssearch.SearchDeliveryDestinationAddressViewModel
import app.bindings.SwitchableBookingFunctionRef
import app.booking.callbacks.ChangeHandler
import app.booking.callbacks.FavouriteSaveHandler
import app.navigation2.FavouritesScreen
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment
import saveaddress.SaveNotPlacedCurrentBookingDestinationAddressUseCase
import app.locale.api.LocaleAwareApi
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SaveNotPlacedCurrentBookingPickupAddressUseCase
import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.ResourceDateFormatter
import app.fetchusername.FetchUserFullNameUseCase
import app.injection.AppComponent
import app.injection.DeliveryPaymentAuthorizationArgs
import app.offer.FetchAndSaveOfferUseCase
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import app.work.CashSupportChecker
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The delivery order view model as the booking module provides it, on the graph's current booking,
 * payment and backend clients, with the place-delivery coordinator's moves that its references
 * name (delivery confirmed → refreshList, order dismissed → loadCards). The pickup and
 * destination rows open the delivery's pickup and destination searches over the order, which stays
 * started, as a stopped order lets the booking being made go. A payment to authorise opens the
 * delivery's payment authorisation dialog and the date selection the delivery's date and time
 * sheet, and the payment selector the delivery's payment method list.
 */
fun AppComponent.createDeliveryOrderViewModel(fragment: Fragment): DeliveryOrderViewModel {
    val application = application()
    val activity = fragment.requireActivity()
    val configuration = configurationRepositoryProvider.get()
    val payments = createPaymentRepository()
    val googlePay = createPaymentFlow()
    val bookings = currentBookingRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    val coordinator = createPlaceBookingCoordinator().navigationHelper
    val fares = createFetchFareUseCaseImpl()
    val createBooking = createCreateBookingUseCase(repository, payments, googlePay)
    val store = app.payment.SelectedPaymentMethodStore(appPreferencesProvider.get())
    val defaultMethod = FetchCurrentBookingPaymentMethodWithFallbackUseCase(
        FetchCurrentBookingPaymentMethodUseCase(inMemory),
        // The user's saved choice, else one that takes cash, as the graph's payment methods use case falls back.
        FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store,
            FetchCashSupportedPaymentMethodWithFallbackUseCase(
                FetchCurrentPaymentMethodForSelectedIdUseCase(store, CashSupportChecker(googlePay), payments), configuration)),
    )
    return DeliveryOrderViewModel(
        application,
        FetchAndSaveOfferUseCase(FetchDeliveryFleetsUseCase(inMemory, createOfferNetworkDataSource()), SaveNotPlacedZenvaVelUseCase(inMemory, holder)),
        FetchCurrentBookingAddressesUseCase(inMemory),
        FetchUserFullNameUseCase(createFetchUserProfileUseCase()),
        FetchCurrentBookingFareUseCase(bookings, fares),
        defaultMethod,
        AppComponent.createBookingCache(this),
        SaveCurrentDeliveryInfoUseCase(inMemory, holder),
        createBooking,
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
        GetBookingDateUseCaseImpl(inMemory),
        configuration,
        createAnalyticsTracker(),
        AppComponent.createFareDisplayFormatter(this),
        ResourceDateFormatter(application),
        // The pickup row opens the pickup search over the order (the coordinator's pickup-address task).
        { activity.runOnUiThread { activity.supportFragmentManager.beginTransaction()
            .add(R.id.id_7f090057, SearchDeliveryPickupAddressFragment()).addToBackStack(null).commit() } },
        // The destination row opens the destination search over the order (the coordinator's
        // delivery-address task, `onDelete`, whose body is empty).
        { activity.runOnUiThread { activity.supportFragmentManager.beginTransaction()
            .add(R.id.id_7f090057, SearchDeliveryDestinationAddressFragment()).addToBackStack(null).commit() } },
        // The payment cell opens the delivery's payment method list over the order (the coordinator's payment selector).
        { coordinator.goToPaymentSelector() },
        { secret, method ->
            activity.runOnUiThread {
                DeliveryPaymentAuthorizationFragment().apply { arguments = DeliveryPaymentAuthorizationArgs(method, secret).arguments }
                    .show(activity.supportFragmentManager, null)
            }
        },
        { coordinator.refreshList() },
        // The schedule button opens the delivery's date and time sheet (the coordinator's date task).
        { activity.runOnUiThread { DeliveryDateBottomSheetFragment().show(activity.supportFragmentManager, null) } },
        { coordinator.loadCards() },
    )
}

/**
 * The delivery's pickup search as the order's pickup row opens it: a picked address is saved as the
 * booking's pickup, then the search closes and the order under it loads its addresses and fare again.
 */
fun AppComponent.createDeliveryPickupSearchViewModel(
    search: Fragment, addressHelper: DefaultAddressAutoCompleteHelper, details: LocaleAwareApi,
): SearchDeliveryPickupAddressViewModel {
    return SearchDeliveryPickupAddressViewModel(application(), addressHelper, details, { closeOverOrder(search) }, null, null, createAnalyticsTracker(),
        SaveNotPlacedCurrentBookingPickupAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()))
}

/**
 * The delivery's destination search as the order's destination row opens it: a picked address is
 * saved as the booking's destination, then the search closes and the order under it loads its
 * addresses and fare again. Its moves are the delivery coordinator's references; its dismissal
 * (`onSelect`, whose body is empty) closes it, as the pickup search's does.
 */
fun AppComponent.createDeliveryDestinationSearchViewModel(
    search: Fragment, addressHelper: DefaultAddressAutoCompleteHelper, details: LocaleAwareApi,
): SearchDeliveryDestinationAddressViewModel {
    val moves = object : FavouritesScreen by createPlaceBookingCoordinator().navigationHelper {
        override fun onSelect() = closeOverOrder(search)
    }
    return SearchDeliveryDestinationAddressViewModel(application(), addressHelper, details,
        SwitchableBookingFunctionRef(moves, 2),
        ChangeHandler(1, moves, FavouritesScreen::class.java, "handleResult", "handleResult(Lnavigation/NavigationParams\$Result;)V", 0),
        FavouriteSaveHandler(1, moves, FavouritesScreen::class.java, "removeFavourite",
            "removeFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
        createAnalyticsTracker(),
        SaveNotPlacedCurrentBookingDestinationAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()))
}

/** Closes an address search opened over the delivery order, and the order loads its addresses again. */
private fun closeOverOrder(search: Fragment) {
    search.activity?.runOnUiThread {
        val order = search.activity?.supportFragmentManager?.fragments?.filterIsInstance<DeliveryOrderFragment>()?.firstOrNull()
        if (search.isAdded) search.parentFragmentManager.popBackStack()
        order?.viewModel?.onResume()
    }
}

/**
 * The delivery's date and time sheet's view model as its module makes it: the pickers are the
 * place-delivery coordinator's, the date is the booking being made's. A saved date closes the
 * sheet, and the delivery order under it shows the booking's date again; the time picker's close
 * move does nothing, as in the offer's sheet.
 */
fun AppComponent.createDeliveryDateViewModel(sheet: DialogFragment): DeliveryDateTimeViewModel {
    val application = application()
    val coordinator = createPlaceBookingCoordinator().navigationHelper
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val bookingDate = GetBookingDateUseCaseImpl(inMemory)
    val close: () -> Unit = {
        val order = sheet.activity?.supportFragmentManager?.fragments?.filterIsInstance<DeliveryOrderFragment>()?.firstOrNull()
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
        order?.viewModel?.let { model -> model.viewModelScope.launch { model.updateDates((bookingDate.getPickupTime() as? Result.Success)?.data) } }
    }
    return DeliveryDateTimeViewModel(
        application,
        FallbackDateFormatter(application),
        ShortTimeFormatter(),
        { time, latest -> coordinator.fetchSlots(time ?: ZonedDateTime.now(), latest ?: ZonedDateTime.now()) },
        { time -> coordinator.fetchTimes(time ?: ZonedDateTime.now()) },
        bookingDate,
        GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(inMemory)),
        SaveNotPlacedBookingDateUseCase(inMemory, createCurrentBookingHolder()),
        createAnalyticsTracker(),
        close,
        {},
    )
}
