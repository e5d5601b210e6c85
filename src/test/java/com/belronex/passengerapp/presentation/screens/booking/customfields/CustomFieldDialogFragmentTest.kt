package com.belronex.passengerapp.presentation.screens.booking.customfields

import app.elnovia.endRideScreens
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.domain.address.DomainCoordinates
import app.parcel.DomainBusinessSolutionPayment
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import backend.jsonOf
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.paymentauthorization.bookFromTheOffer
import com.belronex.passengerapp.presentation.screens.paymentauthorization.waitWhilePolling
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride paid by a business account whose fleet asks for custom fields: booking from the offer screen
 * opens the fields, and the values given there reach the backend with the booking.
 */
@RunWith(RobolectricTestRunner::class)
class CustomFieldDialogFragmentTest {

    @Test
    fun theFieldsGivenAreBookedWithTheRide() {
        Backend.shared.area<PlacesArea>().addPlace("Office road 5", 51.53, -0.11)
        Backend.shared.area<PlacesArea>().businessAccountFields["account-7"] = listOf(
            jsonOf("id" to "cost", "title" to "Cost centre", "type" to "select", "values" to listOf("Sales", "Support"),
                "validation" to jsonOf("required" to true), "active" to true))
        val ride = Booking2(pickupAddress = DomainAddress(description = "Pickup street 9", coordinates = DomainCoordinates(51.50, -0.12)))
        ride.paymentMethod = DomainBusinessSolutionPayment("business-7", businessAccountId = "account-7")
        val screen = bookFromTheOffer(ride, "office road", "Office road 5")

        // The account's fields open over the offer; nothing is booked yet, and Next waits for the required field.
        val fields = waitWhilePolling { screen.supportFragmentManager.fragments.firstOrNull { it is CustomFieldDialogFragment } }!!
        val view = fields.requireView() as ComposeView
        assertNotNull(view.printTree(), waitWhilePolling { view.rootNode().findText("COST CENTRE *") })
        assertEquals(0, Backend.shared.area<BookingArea>().bookings.values.count { it.has("fields") })
        val next = screen.getString(R.string.general_action_next)
        assertEquals(false, runCatching { view.rootNode().requireText(next).performClick() }.isSuccess)
        // The only field on the sheet is the cost centre.
        view.rootNode().performTextReplacement("Support")
        assertNotNull(view.printTree(), waitWhilePolling { view.printTree().takeIf { "field=\"Support\"" in it } })
        view.rootNode().requireText(next).performClick()

        // The fields close and the ride is booked with the value given.
        val booked = waitWhilePolling { Backend.shared.area<BookingArea>().bookings.values.lastOrNull { it.has("fields") } }
        assertEquals("Support", booked!!.getAsJsonObject("fields")["cost"].asString)
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is CustomFieldDialogFragment }.takeIf { it } })
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.shared.let { }
    }
}
