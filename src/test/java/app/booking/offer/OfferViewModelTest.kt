package app.booking.offer

import android.app.Application
import app.async.CsvUtils
import app.async.ExecutorUtils
import app.booking.BookingBackend
import app.booking.notes2.HasCurrentBookingNotesUseCase
import app.booking.paymentprompt.ShouldShowBusinessPaymentPromptUseCase
import app.booking.pickup.BookingRouteUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.booking.domain.BookingStatus2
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
import app.parcel.DomainCash
import app.payment.SelectedPaymentMethodStore
import app.payment.state.PaymentStateRepository
import app.result.Result
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl
import app.usecase.eta.SaveCurrentBookingEtaUseCase
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import app.work.CashSupportChecker
import analytics.AnalyticsDataSource
import backend.BookingArea
import backend.PaymentArea
import backend.UserArea
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment2.AccountType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import fleet.memory.InMemoryFleetRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.FetchPaymentMethodsUseCaseImpl
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import promo.ShouldShowPromoCodeUseCase
import storage.prefs.ApplicationPreferences
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import zalralio.ZalraLioUseCaseImpl
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The offer screen's view model, made as the booking flow's module makes it, on the backend
 * replacement: the offers for the route show with their fare, and the book button places the ride.
 */
@RunWith(RobolectricTestRunner::class)
class OfferViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    private val opened = mutableListOf<String>()

    @After
    fun stop() = app.stop()

    @Test
    fun theRouteOffersShowWithTheirFareAndBookNowPlacesTheRide() {
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        val viewModel = app.offerViewModel(application, opened)

        viewModel.load()
        waitFor { viewModel.uiState.value.currentOffer?.fare?.isNotEmpty() == true }

        val served = app.backend.area<BookingArea>().offers.values.first()
        val card = viewModel.uiState.value.currentOffer!!
        assertEquals(served["id"].asString, card.id)
        assertEquals(served["name"].asString, card.name)
        assertEquals(served["id"].asString, (app.store.currentState() as Result.Success).data.offer?.id)

        viewModel.uiState.value.bookButton!!.onClick()
        waitFor { "confirmed" in opened }

        val booking = app.backend.area<BookingArea>().bookings.values.single()
        assertEquals(served["id"].asString, booking["offerId"].asString)
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, (app.store.currentState() as Result.Success).data.status)
        assertNull(viewModel.bookingJob)
    }

    /**
     * A ride paid with a business card, by a passenger who has a personal card too, first asks
     * whether the business card is meant; confirming places the ride with it.
     */
    @Test
    fun aBusinessCardIsConfirmedBeforeTheRideIsPlaced() {
        val (payments, _) = app.payments(application)
        val userId = app.backend.area<UserArea>().accountFor("ana")
        runBlocking { app.backend.area<PaymentArea>().completeSetup(payments.getSetupIntentSecret()!!, "4242") }
        val provider = runBlocking { payments.getPaymentProviderName()!! }
        val card = app.backend.area<PaymentArea>().addBusinessCard(userId, provider, "1881", "account-1")
        app.startBooking().also { it.paymentMethod = DomainCard(card, accountType = AccountType.BUSINESS, businessAccountId = "account-1"); app.store.save(it) }
        val viewModel = app.offerViewModel(application, opened)
        viewModel.load()
        waitFor { viewModel.uiState.value.currentOffer?.fare?.isNotEmpty() == true }

        viewModel.uiState.value.bookButton!!.onClick()
        waitFor { viewModel.messageEvents.value != null }
        assertTrue(app.backend.area<BookingArea>().bookings.isEmpty())
        viewModel.messageEvents.value!!.consume()!!.positiveAction!!.invoke()

        waitFor { app.backend.area<BookingArea>().bookings.isNotEmpty() }
        assertEquals("businessCard", app.backend.area<BookingArea>().bookings.values.single().getAsJsonObject("payment")["paymentMethodType"].asString)
    }
}
