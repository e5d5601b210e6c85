package app.ui.components2

import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import app.booking.offer.waitFor
import app.fields.SavedAddressFieldType
import app.fields.ViaFieldType
import backend.Backend
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragmentTest
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route's address fields on the offer's address search: each is a form field. */
@RunWith(RobolectricTestRunner::class)
class RouteAddressFieldsTest {

    private fun ComposeView.field(tag: String): LayoutNode = rootNode().walk().first { "#addressField-$tag" in it.describe() }

    /** A field's clear button (the one without an action tag) runs its model's clear: the pickup's empties the pickup. */
    @Test
    fun thePickupFieldsClearButtonClearsThePickup() {
        val (_, search) = AddressForOfferFragmentTest().openSearch("+447700900094")
        val screen = search.requireView() as ComposeView
        val pickup = screen.field(SavedAddressFieldType.toString())
        assertTrue(screen.printTree(), "field=\"Dock Road 3\"" in pickup.printTree())

        pickup.walk().single { it.name == "IconButton" && "#IconButton-" !in it.describe() }.performClick()

        waitFor { "Dock Road 3" !in screen.printTree() }
        assertNull(search.viewModel.currentAddress.pickupAddress)
        assertEquals(SavedAddressFieldType, search.viewModel.selectedFieldType)
    }

    /** What is typed into a stop's field goes to that stop (its handler finds it by the field's tag) and shows in it. */
    @Test
    fun textTypedIntoAStopsFieldReachesThatStop() {
        val (booking, search) = AddressForOfferFragmentTest().openSearch("+447700900095")
        val screen = search.requireView() as ComposeView
        waitFor { search.viewModel.primaryEntry.value.action != null }
        search.viewModel.primaryEntry.value.action!!.onClick!!()
        shadowOf(Looper.getMainLooper()).idle()
        val stopHint = booking.getString(R.string.action_text_add_via)
        waitFor { stopHint in screen.printTree() }

        screen.rootNode().requireText(stopHint).performTextReplacement("Mill Lane")

        val stop = search.viewModel.selectedFieldType as ViaFieldType
        waitFor { "field=\"Mill Lane\"" in screen.field(stop.toString()).printTree() }
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
