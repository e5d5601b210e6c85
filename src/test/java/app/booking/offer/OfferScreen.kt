/*
 * Test helpers for the offer screen. The BookingBackend extension builds OfferViewModel from the
 * backend's in-memory booking store, holder and API clients, plus freshly built configuration,
 * payment and preference objects; each navigation callback appends a name to [opened] instead of
 * opening a screen. waitFor runs the main looper until a condition holds. isSettled reports
 * whether any coroutine launched in the view model's scope is still active. Tests start a booking,
 * build the view model, call its loads and then wait with waitFor.
 */
package app.booking.offer

import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.robolectric.Shadows.shadowOf
import app.async.CsvUtils
import app.async.ExecutorUtils
import app.booking.BookingBackend
import app.booking.notes2.HasCurrentBookingNotesUseCase
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase
import app.booking.pickup.BookingRouteUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.coupon.network.CouponApi
import app.coupon.network.CouponNetworkDataSource
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.fare3.InMemoryFareRepository
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.payment.SelectedPaymentMethodStore
import app.payment.state.PaymentStateRepository
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl
import app.usecase.eta.SaveCurrentBookingEtaUseCase
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import app.work.CashSupportChecker
import analytics.AnalyticsDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import fleet.memory.InMemoryFleetRepository
import payment.FetchPaymentMethodsUseCaseImpl
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import googlepay.prompt.RequestGooglePayPromptUseCase
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl
import app.payment2.PaymentMethodSelector
import promo.ShouldShowPromoCodeUseCase
import storage.prefs.ApplicationPreferences
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import zalralio.ZalraLioUseCaseImpl
import zenvavel.SaveNotPlacedZenvaVelUseCase

/** The offer screen's view model as the booking flow's module makes it; the coordinator's screens it opens are noted in [opened]. */
fun BookingBackend.offerViewModel(
    application: Application,
    opened: MutableList<String>,
    fleets: InMemoryFleetRepository = InMemoryFleetRepository(),
): OfferViewModel {
    // configuration() and payments() build new objects on every call; createBooking below calls
    // payments() again, so the view model's create-booking use case holds its own
    // PaymentRepository and PaymentFlow, separate from these.
    val configuration = this.configuration(application)
    val (payments, googlePay) = this.payments(application)
    // The same preferences file is given to the selected-method store, the business prompt,
    // PaymentMethodSelector and the Google Pay prompt, so they all read the same stored choice.
    val preferences = ApplicationPreferences(application, "offer.test")
    // This local store holds the selected payment method id; inside this function, the booking
    // store must be reached as this.store.
    val store = SelectedPaymentMethodStore(preferences)
    // Resolves the stored id against the payment repository, with CashSupportChecker using the
    // Google Pay flow.
    val selected = FetchCurrentPaymentMethodForSelectedIdUseCase(store, CashSupportChecker(googlePay), payments)
    // The fallback chain runs from the selected id, to a method that supports cash, to the
    // configuration's fallback.
    val paymentMethods = FetchPaymentMethodsUseCaseImpl(
        payments,
        FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store, FetchCashSupportedPaymentMethodWithFallbackUseCase(selected, configuration)),
        configuration,
    )
    // this.store is the backend's in-memory booking store, not the local
    // SelectedPaymentMethodStore of the same name.
    val businessPrompt = ShouldShowBusinessPaymentPromptUseCase(this.store, paymentMethods, preferences)
    // One instance is passed both directly and inside ApplyCouponCodeBasedOnPaymentMethodUseCase,
    // so both set coupons on the same current booking through the same holder.
    val coupons = SetCurrentSelectedCouponUseCaseImpl(this.inMemory, this.holder)
    // The arguments are positional, so their order must match the constructor's parameters; the
    // lambdas near the end stand for the coordinator's screens in the module's order.
    return OfferViewModel(
        application,
        FetchCurrentOfferUseCaseImpl(this.inMemory, fleets),
        SaveNotPlacedZenvaVelUseCase(this.inMemory, this.holder),
        BookingRouteUseCase(this.inMemory, fleets, this.offers),
        FetchCurrentBookingPaymentMethodUseCase(this.inMemory),
        PaymentStateRepository(SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(this.inMemory, this.holder, PaymentMethodSelector(preferences), configuration)),
        FetchFareForOfferUseCase(this.store, InMemoryFareRepository(), FareRemoteDataSource(this.client(FareApi::class.java)), CsvUtils),
        SaveCurrentBookingEtaUseCase(this.inMemory, this.holder),
        HasCurrentBookingNotesUseCase(this.inMemory),
        GetBookingDateUseCaseImpl(this.inMemory),
        GetBookingCouponUseCase(this.inMemory),
        this.createBooking(application),
        Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
        configuration,
        ShouldShowPromoCodeUseCase(configuration),
        businessPrompt,
        FetchCurrentBookingAddressesUseCase(this.inMemory),
        ExecutorUtils(0),
        FareDisplayFormatterImpl(application),
        SuffixFormatter(application),
        CurrencyTextFormatter(),
        RequestGooglePayPromptUseCase(preferences, googlePay, FetchCurrentBookingPaymentMethodUseCase(this.inMemory), configuration),
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
        // The place booking coordinator's screens, as the module binds them.
        { _, _ -> opened += "address" },
        { opened += "date" },
        { opened += "payment" },
        { opened += "notes" },
        { _, _ -> opened += "authorisation" },
        { opened += "confirmed" },
        { opened += "custom fields" },
        { opened += "flight" },
        { opened += "offer list" },
        { opened += "coupons" },
        { opened += "dismissed" },
        coupons,
        ApplyCouponCodeBasedOnPaymentMethodUseCase(
            FetchActiveCouponsForCurrentOfferUseCase(CouponNetworkDataSource(this.client(CouponApi::class.java)), this.inMemory), coupons,
        ),
        ManageTormenixPaymentPropertiesInBookingUseCaseImpl(this.inMemory, this.holder),
        ZalraLioUseCaseImpl(this.inMemory, this.holder),
        this.inMemory,
        this.holder,
    )
}


/** Runs the main looper until [what] holds, as the screens' coroutines post their state there. */
fun waitFor(what: () -> Boolean) {
    // Waits up to 60 seconds, longer than the cancellation test's 20-second helper.
    val until = System.currentTimeMillis() + 60_000
    // A read that the backend replacement's thread disturbed (ConcurrentModificationException) reads again.
    while (!runCatching(what).getOrElse { if (it is ConcurrentModificationException) false else throw it }) {
        // Past the deadline, check throws IllegalStateException("timed out").
        check(System.currentTimeMillis() < until) { "timed out" }
        // Idling runs the tasks posted to the main looper; the sleep gives the backend and
        // background threads time to move on before the next read.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Whether every coroutine [this] view model launched has ended: its start's loads are done. */
fun ViewModel.isSettled(): Boolean = viewModelScope.coroutineContext.job.children.none { it.isActive }
