package app.booking.offer

import android.app.Application
import app.booking.BookingBackend
import app.parcel.DomainCash
import app.result.Result
import backend.MapsArea
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An offer carries the minutes the nearest vehicle on duty needs to reach the pickup: its card shows them and the booking keeps them. */
@RunWith(RobolectricTestRunner::class)
class OfferEtaTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun theOffersCarryTheNearestVehiclesPickupEta() {
        // About 480 m from the pickup at 30 km/h: a minute; the farther one is not the one that comes.
        app.backend.area<MapsArea>().placeVehicle("near", 51.5043, -0.12)
        app.backend.area<MapsArea>().placeVehicle("far", 51.55, -0.12)
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        val viewModel = app.offerViewModel(RuntimeEnvironment.getApplication() as Application, mutableListOf())

        viewModel.load()
        waitFor { viewModel.uiState.value.currentOffer?.eta?.isNotEmpty() == true }
        val card = viewModel.uiState.value.currentOffer!!
        assertEquals("1", card.eta)

        // The offer chosen in the vehicle list (as the list hands it back) is the booking's, with its ETA.
        viewModel.onOfferSelected((app.store.currentState() as Result.Success).data.offer!!)
        waitFor { (app.store.currentState() as Result.Success).data.eta?.minutes == 1 }
    }
}
