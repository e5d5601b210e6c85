/*
 * Composes one EstimateItem from an OfferCellModel that has a coupon and checks the order of its
 * texts and what a tap reports. The model is given fare 9.00 and discountedFare 10.00. The
 * expected order puts 10.00 before the coupon label and 9.00 after it, so the assertion fixes
 * which field is drawn where. The click handler collects offer ids into a list.
 */
package app.ui.card

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.PropertyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.offer.OfferCellModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EstimateItemTest {

    /**
     * The offer card with a coupon shows the fare before the discount in the first row, then the
     * coupon's label beside the discounted fare; a tap picks the card's offer.
     */
    @Test
    fun aCouponCardShowsTheFullFareThenTheCouponBesideTheDiscountedFare() {
        // Collects the ids passed to onOfferItemSelected, so one tap must add just offer-1.
        val picked = ArrayList<String>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            PassengerTheme(dark = false) {
                EstimateItem(
                    Modifier,
                    OfferCellModel(
                        id = "offer-1", name = "Saloon", seats = "4 seats", fare = "9.00", discountedFare = "10.00",
                        eta = "5 min", coupon = PropertyModel("AUTUMN 10%", true), onOfferItemSelected = { picked += it },
                    ),
                )
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // allTexts lists the texts in tree order, and the next check compares that list as a
        // whole.
        val texts = view.rootNode().allTexts
        assertEquals(view.printTree(), listOf("Saloon", "4 seats", "10.00", "AUTUMN 10%", "9.00", "5 min"), texts)
        // A tap on the name text must reach the card's selection handler.
        view.rootNode().requireText("Saloon").performClick()
        assertEquals(listOf("offer-1"), picked)
    }
}
