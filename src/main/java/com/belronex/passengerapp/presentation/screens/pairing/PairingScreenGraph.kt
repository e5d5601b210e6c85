package com.belronex.passengerapp.presentation.screens.pairing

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

/** The pairing client on the signed-in connection, as the pairing use cases take it. */
fun AppComponent.createPairingNetworkDataSource() =
    PairingNetworkDataSource(ApiClient(PairingApi::class.java, authenticatedRetrofitBuilderProvider.get()))

/**
 * The info selection's view model as the first commit's provider (`provideCodeValidationViewModel`)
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
 * The pickup sheet's pairing chip (the graph's `goToPairing`): the info selection opens in the
 * booking screen's sheet, as the booking screen's coordinator opens its sheet's screens.
 */
fun AppComponent.goToPairing() {
    val activity = contextProvider.get().getCurrentActivity() as? BookingActivity ?: return
    activity.runOnUiThread {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.id_7f090057, PairingInfoSelectionFragment()).addToBackStack(null).commit()
    }
}
