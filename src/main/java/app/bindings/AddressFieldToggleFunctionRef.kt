/*
 * Adapts BookingScreen.updateField into a suspending two-argument function, passing the field type
 * and flag straight through.
 */
package app.bindings

import app.navigation2.BookingScreen
import com.belronex.core.presentation.AddressFieldType

class AddressFieldToggleFunctionRef(private val receiver: BookingScreen) : suspend (AddressFieldType, Boolean) -> Unit {
    override suspend fun invoke(
        p1: AddressFieldType,
        p2: Boolean,
    ) { receiver.updateField(p1, p2) }
}
