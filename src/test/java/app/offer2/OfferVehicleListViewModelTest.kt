/*
 * Drives the offer screen's vehicle list view model against an in-process booking backend. A
 * cash-paid booking is saved to the store, and the offer screen loads its current offer. The list
 * view model is then built over the same fleet repository, in-memory data and store. The test
 * checks that the list mirrors the backend's served offers with only the first selected, then
 * picks the second and confirms it. It waits until both the offer screen and the stored booking
 * hold that offer.
 */
package app.offer2

import analytics.AnalyticsDataSource
import android.app.Application
import app.async.CsvUtils
import app.booking.BookingBackend
import app.booking.callbacks.DataResetHandler
import app.booking.callbacks.PairingConfirmHandler
import app.booking.offer.OfferViewModel
import app.booking.offer.offerViewModel
import app.booking.offer.waitFor
import app.navigation2.BookingScreen
import app.parcel.DomainCash
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.fare3.InMemoryFareRepository
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.result.Result
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import backend.BookingArea
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import fleet.memory.InMemoryFleetRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The vehicle list of the offer screen: the route's offers listed, another one picked and
 * confirmed, and the offer screen showing it.
 */
@RunWith(RobolectricTestRunner::class)
class OfferVehicleListViewModelTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own backend, and
     * stop() ends it afterwards.
     */
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application

    @After
    fun stop() = app.stop()

    @Test
    fun anotherVehicleIsPickedAndBecomesTheBookingsOffer() {
        // Cash is set on the started booking and the booking is saved, so the offer screen and the
        // fare use case read a booking with a payment method.
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        // This one repository is shared by the offer screen and every fleet use case of the list,
        // so both sides see the same fleets.
        val fleets = InMemoryFleetRepository()
        val offerScreen = app.offerViewModel(application, mutableListOf(), fleets)
        offerScreen.load()
        // The list is created only once the offer screen has loaded, so both start from the same
        // current offer.
        waitFor { offerScreen.uiState.value.currentOffer != null }
        // The confirm handler is bound to offerScreen, which is how the confirm below can change
        // that screen's current offer.
        val viewModel = OfferVehicleListViewModel(
            application,
            Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
            FetchCurrentSelectedFleetByIdUseCase(fleets),
            FetchCurrentFleetsUseCaseImpl(fleets),
            FetchCurrentOfferUseCaseImpl(app.inMemory, fleets),
            FetchFareForOfferUseCase(app.store, InMemoryFareRepository(), FareRemoteDataSource(app.client(FareApi::class.java)), CsvUtils),
            GetBookingCouponUseCase(app.inMemory),
            GetBookingDateUseCaseImpl(app.inMemory),
            SaveNotPlacedZenvaVelUseCase(app.inMemory, app.holder),
            FareDisplayFormatterImpl(application),
            SuffixFormatter(application),
            CurrencyTextFormatter(),
            app.configuration(application),
            PairingConfirmHandler(1, offerScreen, OfferViewModel::class.java, "onOfferSelected", "onOfferSelected(Lapp/booking/domain/Offer2;)V", 0),
            DataResetHandler(0, null, BookingScreen::class.java, "onCreate", "onCreate()V", 0, 0),
        )

        // Both the items and the success flag are awaited, so the assertions see a finished load
        // rather than a first emission.
        viewModel.load("")
        waitFor { viewModel.offerItemsLiveData.value != null && viewModel.stateSuccess.value == true }

        // These are the ids in the order the backend area holds its offers, and the list must keep
        // that same order.
        val served = app.backend.area<BookingArea>().offers.values.map { it["id"].asString }
        val items = viewModel.offerItemsLiveData.value!!
        assertEquals(served, items.map { it.id })
        // Only the first item starts selected; for three served offers this expects [true, false,
        // false]. With no offers, List(-1) throws.
        assertEquals(listOf(true) + List(served.size - 1) { false }, items.map { it.isSelected })

        // The click re-emits the list, so the wait reads the live value rather than the items
        // captured above.
        items[1].onClick(items[1].id)
        waitFor { viewModel.offerItemsLiveData.value!![1].isSelected && viewModel.stateSuccess.value == true }
        viewModel.confirmButtonState.value!!.onClick()
        waitFor { offerScreen.uiState.value.currentOffer?.id == served[1] }

        // The second offer must reach both the offer screen's selection and the store's booking,
        // not only the list's radio state.
        assertEquals(served[1], offerScreen.selectedOffer?.id)
        assertEquals(served[1], (app.store.currentState() as Result.Success).data.offer?.id)
    }
}
