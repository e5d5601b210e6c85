package app.booking.offer

import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.booking.address.AirportAddressChecker
import app.caltarix.CurrentCaltaRixSeenSaver
import app.data.FunctionReferenceAdapter
import app.domain.bookingvalidation.FlightInfoValidationRule
import app.favourites.ShortTimeFormatter
import app.navigation2.BookingScreen
import app.screens.caltarix.RequestViewModel
import app.validation.ValueValidator
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import flightinfo2.FlightInfoValidator
import flightinfo2.SaveNotPlacedBookingFlightInfoUseCase
import kotlin.reflect.KFunction2
import soltatro.GetDomainSoltaTroUseCase
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig
import androidx.fragment.app.FragmentActivity
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.paymentmethodlist.PaymentMethodListAlternateViewModel
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.payment.delivery.createCurrentBookingPaymentMethodsFetcher
import app.paymentmethodlist.tormenixCardReaderOnProviderStandIn
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.booking.NonBlankValidator
import app.booking.notes.SaveBookingNotesUseCaseImpl
import app.booking.notes3.GetBookingNotesUseCaseImpl
import app.notes.NotesViewModel
import app.validation.StringValidator
import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import app.injection.BookingPaymentAuthorizationArgs
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import app.async.CsvUtils
import app.async.ExecutorUtils
import app.booking.notes2.HasCurrentBookingNotesUseCase
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase
import app.booking.pickup.BookingRouteUseCase
import app.booking3.CreateBookingUseCaseImpl
import app.booking3.LocalizedBookingUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.core.ActivityScreens
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.domain.bookingvalidation.CompositeBookingValidationRule
import app.domain.bookingvalidation.PaymentMethodMissingRule
import app.domain.bookingvalidation.CustomFieldsValidationRule
import app.elrevio.datasource.ElreVioApi
import app.elrevio.datasource.ElreVioNetworkDataSource
import app.obnotix.ObnoTixUseCaseImpl
import app.di.modules.NetworkClientFactory
import custom.fields.repository.CustomFieldsRepository
import custom.fields.usecase.FetchBusinessCustomFieldsUseCaseImpl
import customfields.CustomFieldsViewModel
import validation.FieldValidator
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.injection.AppComponent
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import app.payment.state.PaymentStateRepository
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl
import app.usecase.eta.SaveCurrentBookingEtaUseCase
import booking.ClearBookingIdUseCase
import booking.update.UpdateAndConfirmCurrentBookingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import promo.ShouldShowPromoCodeUseCase
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import zalralio.ZalraLioUseCaseImpl
import zenvavel.SaveNotPlacedZenvaVelUseCase
import app.booking.factory.toBookingRequest
import googlepay.prompt.RequestGooglePayPromptUseCase
import app.payment.delivery.createCurrentBookingPaymentMethodSetter

/**
 * Places the booking being made (the offer's and the delivery order's book button): the current
 * booking checked for its payment method, requested on [repository] with [payments]' method and
 * confirmed, [googlePay] taking a Google Pay payment.
 */
fun AppComponent.createCreateBookingUseCase(
    repository: app.booking4.BookingRepository,
    payments: payment4.PaymentRepository,
    googlePay: payment3.PaymentFlow,
): CreateBookingUseCaseImpl {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    return CreateBookingUseCaseImpl(
        inMemory,
        // A ride to or from an airport asks for its flight once (BookingValidatorProviders' order: the flight's, then the
        // payment method's); a business account's booking asks for its custom fields once a payment method is chosen.
        CompositeBookingValidationRule(listOf(
            FlightInfoValidationRule(CurrentCaltaRixSeenSaver(flightRulesProvider.get()), GetDomainSoltaTroUseCase(AirportAddressChecker()), configurationRepositoryProvider.get()),
            PaymentMethodMissingRule(), CustomFieldsValidationRule(createFetchBusinessCustomFieldsUseCase(), FieldValidator()))),
        GetBookingRequestUseCaseImpl(createFetchDefaultTipUseCase(), payments, ::toBookingRequest),
        holder,
        UpdateAndConfirmCurrentBookingUseCase(holder, LocalizedBookingUseCase(inMemory, repository, holder)),
        ClearBookingIdUseCase(currentBookingRepositoryProvider.get()),
        repository,
        googlePay,
        fareRepositoryProvider.get(),
    )
}

/** The fares of the graphs' booking screens, as PrebookingProviders makes them: the backend's, kept in the local cache, each request mapped by FareMapper. */
fun AppComponent.createFetchFareUseCaseImpl(): app.fare.FetchFareUseCaseImpl =
    app.di.modules.PrebookingProviders.provideDatePickerHelper(app.di.modules.ComposableUtils(), createFareRemoteDataSource(), CsvUtils)

/**
 * A placed booking's update, as the edit screens make it: the booking in memory requested on
 * [repository] with [payments]' method, then updated and confirmed as the current booking.
 */
fun AppComponent.createUpdateBookingUseCase(
    repository: app.booking4.BookingRepository,
    payments: payment4.PaymentRepository,
): app.updatebooking.UpdateBookingUseCaseImpl {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    return app.updatebooking.UpdateBookingUseCaseImpl(
        inMemory,
        repository,
        GetBookingRequestUseCaseImpl(createFetchDefaultTipUseCase(), payments, ::toBookingRequest),
        UpdateAndConfirmCurrentBookingUseCase(holder, LocalizedBookingUseCase(inMemory, repository, holder)),
    )
}

/**
 * The offer screen's view model as the booking flow's module provides it (BookingFlowModule's
 * provideFleetViewModel), on the graph's current booking, payments and backend clients. The payment
 * move opens its flow and leaving the screen goes back to the sheet it was opened over; the place
 * booking coordinator opens the coupon list, the vehicle list, the custom fields and the offer's
 * address searches (its updateField), and closes the screen on a confirmed booking.
 */
fun AppComponent.createOfferViewModel(fragment: Fragment): OfferViewModel {
    val application = application()
    val configuration = configurationRepositoryProvider.get()
    val payments = createPaymentRepository()
    val googlePay = createPaymentFlow()
    val preferences = appPreferencesProvider.get()
    val paymentMethods = createFetchPaymentMethodsUseCase(payments, googlePay)
    val bookings = currentBookingRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    val fares = fareRepositoryProvider.get()
    val businessPrompt = ShouldShowBusinessPaymentPromptUseCase(bookings, paymentMethods, preferences)
    val paymentFallback = FetchCurrentBookingPaymentMethodUseCase(inMemory)
    val coupons = SetCurrentSelectedCouponUseCaseImpl(inMemory, holder)
    val createBooking = createCreateBookingUseCase(repository, payments, googlePay)
    val close: suspend () -> Unit = {
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
    // Leaving the screen goes back to the sheet it was opened over (the back stack entry its opening added).
    val back: suspend () -> Unit = {
        withContext(Dispatchers.Main) {
            val manager = fragment.takeIf { it.isAdded }?.parentFragmentManager
            if (manager != null && manager.backStackEntryCount > 0) manager.popBackStack() else close()
        }
    }
    return OfferViewModel(
        application,
        AppComponent.createFetchCurrentOfferUseCase(this),
        SaveNotPlacedZenvaVelUseCase(inMemory, holder),
        BookingRouteUseCase(inMemory, currentFleetsRepositoryProvider.get(), createOfferNetworkDataSource()),
        paymentFallback,
        PaymentStateRepository(createCurrentBookingPaymentMethodSetter()),
        FetchFareForOfferUseCase(bookings, fares, createFareRemoteDataSource(), CsvUtils),
        SaveCurrentBookingEtaUseCase(inMemory, holder),
        HasCurrentBookingNotesUseCase(inMemory),
        GetBookingDateUseCaseImpl(inMemory),
        GetBookingCouponUseCase(inMemory),
        createBooking,
        createAnalyticsTracker(),
        configuration,
        ShouldShowPromoCodeUseCase(configuration),
        businessPrompt,
        FetchCurrentBookingAddressesUseCase(inMemory),
        ExecutorUtils(0),
        AppComponent.createFareDisplayFormatter(this),
        SuffixFormatter(application),
        CurrencyTextFormatter(),
        RequestGooglePayPromptUseCase(preferences, googlePay, paymentFallback, configuration),
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
        { field, enabled -> createPlaceBookingCoordinator().updateField(field, enabled) },
        // The prebook label opens the date and time sheet.
        { OfferDateBottomSheetFragment().show(fragment.parentFragmentManager, null) },
        // The payment cell opens the payment selector in the booking sheet.
        {
            fragment.parentFragmentManager.beginTransaction().replace(fragment.id, OfferPaymentMethodListBottomSheetFragment())
                .addToBackStack(null).commit()
        },
        // The notes section opens the note to the driver.
        { NotesDialogFragment().show(fragment.parentFragmentManager, null) },
        // A card payment to authorise (its client secret, then its payment method) opens the authorization dialog.
        { secret, method ->
            BookingPaymentAuthorizationFragment().apply { arguments = BookingPaymentAuthorizationArgs(method, secret).arguments }
                .show(fragment.parentFragmentManager, null)
        },
        // A confirmed booking closes the screen, and the booking screen's coordinator shows what follows.
        { createPlaceBookingCoordinator().onBookingConfirmed() },
        // A business account's booking that needs its custom fields opens them over the screen.
        { createPlaceBookingCoordinator().goToCustomFields() },
        // A ride to or from an airport whose flight was not asked yet opens the flight form over the screen.
        { OfferCaltaRixFragment().show(fragment.parentFragmentManager, null) },
        // An offer card's change opens the route's vehicle list over the screen; its confirmation closes it.
        { createPlaceBookingCoordinator().goToOfferList(it) },
        { createPlaceBookingCoordinator().goToCoupons() },
        back,
        coupons,
        ApplyCouponCodeBasedOnPaymentMethodUseCase(FetchActiveCouponsForCurrentOfferUseCase(createCouponNetworkDataSource(), inMemory), coupons),
        ManageTormenixPaymentPropertiesInBookingUseCaseImpl(inMemory, holder),
        ZalraLioUseCaseImpl(inMemory, holder),
        inMemory,
        holder,
    )
}

/**
 * The offer screen's note to the driver, on the booking being made: a saved note updates the offer
 * screen's notes section, and the sheet closes.
 */
fun AppComponent.createNotesViewModel(dialog: DialogFragment): NotesViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val offer = dialog.parentFragmentManager.fragments.filterIsInstance<OfferFragment>().firstOrNull()
    return NotesViewModel(
        application(),
        GetBookingNotesUseCaseImpl(inMemory),
        SaveBookingNotesUseCaseImpl(NonBlankValidator(), inMemory, createCurrentBookingHolder()),
        StringValidator(NonBlankValidator()),
        createAnalyticsTracker(),
        { offer?.viewModel?.onNotesSubmitted() },
    ) { dialog.dismiss() }
}

/** The business account's custom fields for the booking being made, fetched for its offer's fleet. */
fun AppComponent.createFetchBusinessCustomFieldsUseCase(): FetchBusinessCustomFieldsUseCaseImpl =
    FetchBusinessCustomFieldsUseCaseImpl(
        ElreVioNetworkDataSource(authenticatedRetrofitBuilderProvider.get().let { NetworkClientFactory.createClient(it, "retrofitBuilder", ElreVioApi::class.java, it) }),
        CustomFieldsRepository(), currentBookingRepositoryProvider.get())

/**
 * The offer screen's custom fields, on the booking being made: Next saves them on the booking, the
 * offer screen books again, and the sheet closes.
 */
fun AppComponent.createCustomFieldsViewModel(dialog: DialogFragment): CustomFieldsViewModel {
    val offer = dialog.parentFragmentManager.fragments.filterIsInstance<OfferFragment>().firstOrNull()
    return CustomFieldsViewModel(
        application(),
        createFetchBusinessCustomFieldsUseCase(),
        FieldValidator(),
        createAnalyticsTracker(),
        ObnoTixUseCaseImpl(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder(), FieldValidator()),
        { offer?.viewModel?.onCustomFieldsSubmitted() },
    ) { dialog.dismiss() }
}

/**
 * The offer screen's flight form, as CaltaRixModule2's provideCaltaRix makes it (its arguments in that order): the
 * flight saved on the booking being made marks the form seen, the offer screen books again (onCaltaRixSubmitted)
 * and the sheet closes; the time picker is the booking screen's (the coordinator's goToTimePicker).
 */
fun AppComponent.createCaltaRixViewModel(dialog: DialogFragment): RequestViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val offer = dialog.parentFragmentManager.fragments.filterIsInstance<OfferFragment>().first().viewModel
    val validator = FlightInfoValidator()
    @Suppress("UNCHECKED_CAST")
    val goToTimePicker = FunctionReferenceAdapter(2, createPlaceBookingCoordinator(), BookingScreen::class.java, "goToTimePicker",
        "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1) as KFunction2<*, *, *>
    return RequestViewModel(
        application(), ShortTimeFormatter(), ValueValidator(NonBlankValidator()), GetBookingFlightInfoUseCaseImpl(inMemory),
        GetBookingDateUseCaseImpl(inMemory),
        SaveNotPlacedBookingFlightInfoUseCase(inMemory, createCurrentBookingHolder(), validator, GetDomainSoltaTroUseCase(AirportAddressChecker())),
        CurrentCaltaRixSeenSaver(flightRulesProvider.get()), goToTimePicker, offer::onCaltaRixSubmitted, offer::onCaltaRixSubmitted,
        dialog::dismiss, createAnalyticsTracker(), validator, configurationRepositoryProvider.get(),
    )
}

/**
 * The offer screen's payment selector (providePaymentSelectorViewModel): the
 * user's methods with the booking's own selected; a chosen one is set on the booking being made and
 * the selector goes back to the offer screen, which loads the booking's method as it shows again.
 * Closing goes back too; the add row opens the add-card flow. A card chosen also opens its actions
 * sheet, through the coordinator's goToCreditCardActions (selectCard), as the provider hands it.
 */
fun AppComponent.createOfferPaymentMethodListViewModel(delete: DeletePaymentMethodUseCaseImpl): PaymentMethodListAlternateViewModel {
    val back = {
        (contextProvider.get().getCurrentActivity() as? FragmentActivity)?.let { screen ->
            screen.runOnUiThread {
                screen.supportFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>()
                    .firstOrNull { it.isResumed }?.parentFragmentManager?.popBackStack()
            }
        }
    }
    return PaymentMethodListAlternateViewModel(
        application(), createAnalyticsTracker(),
        createCurrentBookingPaymentMethodsFetcher(), createCurrentBookingPaymentMethodSetter(),
        delete, back, back,
        { createFlowNavigator().startFlowActivity(ActivityScreens.addCardFlow, null) },
        { method -> (method as? DomainCard)?.let(createPlaceBookingCoordinator()::selectCard) },
        configurationRepositoryProvider.get(),
        null,
        tormenixCardReaderOnProviderStandIn(),
    )
}
