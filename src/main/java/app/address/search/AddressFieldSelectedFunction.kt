package app.address.search

import analytics.events2.SetPickupSelectedEvent
import app.ui.common.trackAsync
import com.belronex.core.presentation.AddressFieldType

class AddressFieldSelectedFunction(private val viewModel: DestinationViewModel) : (Boolean, Any?) -> Unit {
    /**
     * A type that is not an AddressFieldType reaches changeFieldType as null. Losing focus changes
     * nothing, so the field the passenger moved to stays selected.
     */
    override fun invoke(isFocused: Boolean, type: Any?) {
        if (!isFocused) return
        viewModel.changeFieldType(type as? AddressFieldType)
        viewModel.trackAsync(viewModel.resourceProvider, SetPickupSelectedEvent)
        val entryState = viewModel.primaryEntry
        entryState.value = entryState.value.copy(
            inputFieldModel = entryState.value.inputFieldModel.copy(isFocused = true)
        )
    }
}
