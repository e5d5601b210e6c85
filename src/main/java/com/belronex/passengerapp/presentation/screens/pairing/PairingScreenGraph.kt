package com.belronex.passengerapp.presentation.screens.pairing

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.addresssearch.SearchAddressCommandRef
import app.booking.callbacks.PairingInfoSubmitter
import app.booking.callbacks.SessionLoadHandler
import app.core.ApiClient
import app.injection.AppComponent
import app.navigation2.PaymentScreen
import app.pairing.FetchPairingInfoUseCaseImpl
import app.pairing.infoselection.PairingInfoSelectionViewModel
import app.pairing.network.PairingApi
import app.pairing.network.PairingNetworkDataSource
import app.pairing3.ConfirmPairingInfoUseCaseImpl
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment
import shared.DialogContents
import android.app.Activity
import androidx.fragment.app.Fragment
import app.injection.PairingCodeValidationArgs
import app.pairing.PairingCodeValidator
import app.di.modules.PrebookingProviders
import app.di.modules.StepsModule
import app.settings.ui.PairingCodeValidationViewModel
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pairing.ValidatePairingInfoUseCaseImpl
import androidx.fragment.app.DialogFragment
import app.checkout.createPairingFinalizationViewModel
import app.prebooking.ActionDispatch
import app.injection.PairingPaymentAuthorizationArgs
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import androidx.lifecycle.viewModelScope
import app.checkout.onPaymentSelected
import app.core.ActivityScreens
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.paymentmethodlist.PaymentMethodListAlternateViewModel
import app.payment.delivery.createCurrentBookingPaymentMethodSetter
import app.navigation.dismissShownSheets
import app.payment.delivery.createCurrentBookingPaymentMethodsFetcher
import app.paymentmethodlist.tormenixCardReaderOnProviderStandIn
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.booking.state.BookingState
import navigation.NavigationParams

/** The pairing client on the signed-in connection, as the pairing use cases take it. */
fun AppComponent.createPairingNetworkDataSource() =
    PairingNetworkDataSource(ApiClient(PairingApi::class.java, authenticatedRetrofitBuilderProvider.get()))

/**
 * The info selection's view model as its provider (`provideCodeValidationViewModel`)
 * builds it: a confirmed trip goes to the code validation, the error dialog's end closes, and the
 * screen's dismissal is the coordinator's, each a move of the pairing coordinator.
 */
fun AppComponent.createPairingInfoSelectionViewModel(): PairingInfoSelectionViewModel {
    val coordinator = createPairingCoordinator()
    val pairing = createPairingNetworkDataSource()
    return PairingInfoSelectionViewModel(
        application(),
        FetchPairingInfoUseCaseImpl(pairing, DialogContents(configurationRepositoryProvider.get())),
        ConfirmPairingInfoUseCaseImpl(pairing),
        createAnalyticsTracker(),
        PairingInfoSubmitter(2, coordinator, PaymentScreen::class.java, "goToCodeValidation",
            "goToCodeValidation(Lcom/belronex/core/domain/model/pairing/DomainPairingInfo;Ljava/lang/String;)V", 0),
        SearchAddressCommandRef(coordinator, 3),
        SessionLoadHandler(1, coordinator, PaymentScreen::class.java, "onPairingInfoSelectionDismissed",
            "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    )
}

/**
 * The code sheet's view model as its provider (`provideFinalizationViewModel`)
 * builds it, on the pairing client and the current booking; its moves are the pairing
 * coordinator's: a paired trip goes to the finalization, the error dialog's end closes.
 */
fun AppComponent.createPairingCodeValidationViewModel(): PairingCodeValidationViewModel {
    val coordinator = createPairingCoordinator()
    val pairing = createPairingNetworkDataSource()
    val dismissed = SessionLoadHandler(1, coordinator, PaymentScreen::class.java, "onPairingInfoSelectionDismissed",
        "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
    return PairingCodeValidationViewModel(
        application(),
        PairingCodeValidator(),
        PrebookingProviders.provideVehicleSelectionUseCase(StepsModule(), pairing),
        ValidatePairingInfoUseCaseImpl(pairing, PairingCodeValidator(), createCurrentBookingHolder()),
        createAnalyticsTracker(),
        { goToFinalization() },
        SearchAddressCommandRef(coordinator, 3),
        { suspendCoroutineUninterceptedOrReturn<Any?> { dismissed(it) } },
    )
}

/** Opens [fragment] in the booking screen's sheet, as the booking screen's coordinator opens its sheet's screens. */
private fun AppComponent.openInSheet(fragment: Fragment) {
    openInSheet(contextProvider.get().getCurrentActivity(), fragment)
}

fun openInSheet(current: Activity?, fragment: Fragment, afterFirstScreen: Boolean = false) {
    val activity = current as? BookingActivity ?: return
    val open = Runnable {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.id_7f090057, fragment).addToBackStack(null).commit()
    }
    // A booking screen that is starting puts its first screen (the pickup sheet) in its sheet from
    // a posted task; a screen opened as it starts goes in after it.
    activity.runOnUiThread { if (afterFirstScreen) activity.window.decorView.post { activity.window.decorView.post(open) } else open.run() }
}

/**
 * The pairing coordinator's pop on the booking screen, which has no nav host (as the pop of the pairing
 * to the sheet's container, `ConnectionCleanupTask`'s kind 1): the dialogs over the sheet and the steps the pairing
 * stacked in it close, and a booking it placed is followed as the screen's start follows one (`LastCreatedBooking`).
 */
fun closePairing(current: Activity?) {
    val activity = current as? BookingActivity ?: return
    activity.runOnUiThread {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.lifecycleScope.launch {
            if (activity.viewModel.fetchCurrentBooking.getCurrentBookingFromMemory() is BookingState.Placed) {
                activity.viewModel.navigationEvents?.invoke(NavigationParams.LastCreatedBooking(null))
            }
        }
    }
}

/** The pickup sheet's pairing chip (the graph's `goToPairing`): the info selection opens. */
fun AppComponent.goToPairing() = openInSheet(PairingInfoSelectionFragment())

/**
 * The booking screen opened for a confirmed trip (the pairing coordinator's `confirmPairing`, the
 * info selection's `goToCodeValidation`): the code sheet opens with the trip and its intent.
 */
fun goToCodeValidation(activity: Activity?, pairingInfo: DomainPairingInfo, pairingIntentId: String) =
    openInSheet(activity, PairingCodeValidationFragment().apply {
        arguments = PairingCodeValidationArgs(pairingInfo, pairingIntentId).getArguments()
    }, afterFirstScreen = true)

/** The code sheet's paired trip (the coordinator's `goToFinalization`): the finalization opens in the booking sheet. */
fun AppComponent.goToFinalization() = openInSheet(PairingFinalizationFragment())

/**
 * The finalization's view model (`provideRideUseCase`) with the pairing coordinator's moves, done
 * on the booking screen: the destination search opens in the sheet (the coordinator's `release`, through
 * `ActionDispatch` kind 1, as `RideFlowModule` hands it), the payment authorisation opens its dialog over the sheet (the client
 * secret, then the booking's payment method), a confirmed booking goes to the coordinator's
 * `submit`, as the authorisation's confirmation does (its close ends the pairing), and leaving closes the sheet.
 */
fun AppComponent.createPairingFinalization() = createPairingFinalizationViewModel(
    goToDestination = ActionDispatch(1, createPairingCoordinator()),
    goToPaymentSelector = { showOverSheet(PairingFinalizationPaymentMethodListBottomSheetFragment()) },
    goToPaymentAuthorization = { secret, method -> showOverSheet(PairingPaymentAuthorizationFragment().apply { arguments = PairingPaymentAuthorizationArgs(method, secret).arguments }) },
    onBookingConfirmed = { createPairingCoordinator().submit() },
    onDismissFinalization = { closeSheet() },
)

private fun AppComponent.showOverSheet(dialog: DialogFragment) {
    val activity = contextProvider.get().getCurrentActivity() as? BookingActivity ?: return
    activity.runOnUiThread { dialog.show(activity.supportFragmentManager, null) }
}

/** Leaves the step shown in the booking screen's sheet for the one before it. */
private fun AppComponent.closeSheet() {
    val activity = contextProvider.get().getCurrentActivity() as? BookingActivity ?: return
    activity.runOnUiThread { activity.supportFragmentManager.popBackStack() }
}

/**
 * The finalization's payment method list (`providePaymentMethodsViewModel`):
 * the user's methods with the paired booking's own selected; a chosen one is set on the booking,
 * the list closes and the finalization under it shows it (its `onPaymentSelected`). Closing the list
 * closes it; the add row opens the add-card flow. A card's actions open nothing.
 */
fun AppComponent.createPairingPaymentMethodListViewModel(delete: DeletePaymentMethodUseCaseImpl): PaymentMethodListAlternateViewModel {
    val configuration = configurationRepositoryProvider.get()
    val activity = { contextProvider.get().getCurrentActivity() as? BookingActivity }
    val close = { contextProvider.get().dismissShownSheets(PairingFinalizationPaymentMethodListBottomSheetFragment::class.java) }
    val chosen = {
        close()
        activity()?.supportFragmentManager?.fragments?.filterIsInstance<PairingFinalizationFragment>()?.firstOrNull()?.viewModel?.let { finalization ->
            finalization.viewModelScope.launch(Dispatchers.IO) { finalization.onPaymentSelected() }
        }
    }
    return PaymentMethodListAlternateViewModel(
        application(), createAnalyticsTracker(),
        createCurrentBookingPaymentMethodsFetcher(), createCurrentBookingPaymentMethodSetter(),
        delete, chosen, close,
        { createFlowNavigator().startFlowActivity(ActivityScreens.addCardFlow, null) },
        { method -> (method as? DomainCard)?.let(createPairingCoordinator()::selectCard) },
        configuration,
        null,
        tormenixCardReaderOnProviderStandIn(),
    )
}
