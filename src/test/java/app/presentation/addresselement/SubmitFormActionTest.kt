/*
 * Drives SubmitFormAction against a fresh view model. A helper builds the field entries as Compose
 * state. The first test seeds an earlier address and collects each value passed to the view
 * model's callback, then checks both the completed record and the address handed on. The second
 * test shows that entries without a second address line record nothing.
 */
package app.presentation.addresselement

import androidx.compose.runtime.mutableStateOf
import com.stripe.android.paymentsheet.addresselement.j_2
import com.stripe.android.paymentsheet.addresselement.v_2
import com.stripe.android.paymentsheet.l_2
import composables.g0_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubmitFormActionTest {

    /**
     * Each field becomes id to zk.a_2(value, true); if an id appeared twice, associate would keep
     * the later value.
     */
    private fun entries(vararg fields: Pair<g0_2, String>) = mutableStateOf(fields.associate { (id, value) -> id to zk.a_2(value, true) })

    @Test
    fun submittingHandsTheAddressOnAndReportsHowFarItIsFromTheOneBefore() {
        val viewModel = v_2()
        val previous = l_2.a_2("1 Main St", "Flat 2", "Springfield", "IL", "62701", "US")
        viewModel.m.value = ConfirmationArguments("Ann", previous, null, true)
        val results = ArrayList<Any?>()
        viewModel.j.b = { results.add(it) }
        val fields = entries(
            g0_2.n to "Ann", g0_2.z to "10 Main St", g0_2.E to "Flat 3", g0_2.x_3 to "Springfield",
            g0_2.y to "IL", g0_2.B to "62701", g0_2.D to "US",
        )

        SubmitFormAction(viewModel, fields, mutableStateOf(true)).invoke()

        // "1 Main St" -> "10 Main St" is one insertion, "Flat 2" -> "Flat 3" one replacement.
        assertArrayEquals(arrayOf<Any?>("Flat 3", true, 2), viewModel.k.completed.single())
        // Exactly one value reached the callback, and its address carries the typed first line
        // rather than the seeded one.
        val submitted = (results.single() as j_2.b_2).address as ConfirmationArguments
        assertEquals("10 Main St", submitted.values!!.i)
        assertEquals(false, viewModel.r.value)
    }

    @Test
    fun withoutASecondLineNothingIsReported() {
        val viewModel = v_2()
        SubmitFormAction(viewModel, entries(g0_2.z to "1 Main St"), mutableStateOf(false)).invoke()
        assertTrue(viewModel.k.completed.isEmpty())
    }
}
