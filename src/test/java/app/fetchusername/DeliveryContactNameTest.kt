/*
 * Checks that a delivery order's contact name is taken from the passenger's backend profile. The
 * test sets given and family names on the shared Backend's user record for the delivery sign-in,
 * places a cash delivery order, and waits for the view model to show a name. The shared Backend is
 * touched in @BeforeClass so it exists before any test runs, and @After resets both name fields to
 * JSON null and closes Sentry.
 */
package app.fetchusername

import app.parcel.DomainCash
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.presentation.screens.delieryorder.DELIVERY_CUSTOMER
import com.belronex.passengerapp.presentation.screens.delieryorder.orderDelivery
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.google.gson.JsonNull
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delivery order's contact name, filled in with the signed-in passenger's name from the backend's profile. */
@RunWith(RobolectricTestRunner::class)
class DeliveryContactNameTest {

    /** The backend's profile of the passenger that the sign-in plays. */
    private val passenger get() = Backend.shared.area<UserArea>().let { it.user(it.accountFor(DELIVERY_CUSTOMER))!! }

    @Test
    fun theDeliveryOrdersContactIsThePassengersFullName() {
        passenger.addProperty("givenName", "Ana")
        passenger.addProperty("familyName", "Lopez")

        val (_, order, _) = orderDelivery(DomainCash(), "ORDER-43")

        // takeIf keeps the wait going while the name is null or empty. The two profile names are
        // expected joined by one space.
        assertEquals("Ana Lopez", waitFor { order.viewModel.uiState.value.name.value?.takeIf { it.isNotEmpty() } })
    }

    @After
    fun close() {
        passenger.add("givenName", JsonNull.INSTANCE)
        passenger.add("familyName", JsonNull.INSTANCE)
        Sentry.close()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
