/*
 * Checks the order of steps when a dropdown item is picked: the form-displaying state must already
 * be false when the selection callback runs. The callback records the state it sees at call time.
 */
package app.ui.wrappers

import androidx.compose.runtime.mutableStateOf
import composables.DropdownItem
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentAnalyticsReporterTest {

    @Test
    fun pickingAnItemClosesTheFormBeforeTheSelectionCallbackSeesIt() {
        val formDisplaying = mutableStateOf(true)
        var seen: Pair<Any?, Boolean>? = null
        val item = object : DropdownItem {
            override val label = labels.ItemLabel()
            override val icon = 0
            override val enabled = true
        }
        // Snapshotting formDisplaying inside the callback is what makes the order observable.
        PaymentAnalyticsReporter(0, { picked: Any? -> seen = picked to formDisplaying.value }, formDisplaying).invoke(item)
        assertEquals(item to false, seen)
    }
}
