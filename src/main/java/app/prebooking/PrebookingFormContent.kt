/*
 * Composable body that shows ZalraLioScreen for an ExtrasViewState, passing the current offer,
 * booking, selector lists and currency. Two callbacks are wrapped in remembered objects, each
 * inside its own replaceable group. A wrapper is rebuilt only when its constructor callback has
 * changed or its slot is still empty, so recompositions reuse the same instances.
 */
package app.prebooking

import androidx.compose.runtime.Composer
import app.domain.DomainAttributeExtra
import app.booking.extras.ZalraLioScreen
import app.promocodes.ActionCallback
import app.payment.compose.BooleanCallbackRunner

internal class PrebookingFormContent(
    private val state: ExtrasViewState,
    private val onItemsChanged: (List<DomainAttributeExtra>) -> Unit,
    private val onDismissRequest: (Boolean) -> Unit
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 0b10 mean the caller reports no changed parameters; together with
        // composer.skipping, the whole body is skipped and the previous output kept.
        if (changed and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val booking = state.currentOffer
            composer.startReplaceableGroup(-1817750027)
            // A new onItemsChanged lambda invalidates the stored ActionCallback, so the screen
            // never holds a stale reference.
            val itemsChangedInvalid = composer.changed(onItemsChanged)
            var itemsChangedCallback = composer.rememberedValue()
            if (itemsChangedInvalid || itemsChangedCallback == Composer.Empty) {
                itemsChangedCallback = ActionCallback(onItemsChanged, 2)
                composer.updateRememberedValue(itemsChangedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val itemsChanged = itemsChangedCallback as (List<DomainAttributeExtra>) -> Unit
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1817740282)
            val dismissInvalid = composer.changed(onDismissRequest)
            var dismissCallback = composer.rememberedValue()
            if (dismissInvalid || dismissCallback == Composer.Empty) {
                dismissCallback = BooleanCallbackRunner(1, onDismissRequest)
                composer.updateRememberedValue(dismissCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val dismiss = dismissCallback as () -> Unit
            composer.endReplaceableGroup()

            ZalraLioScreen(
                categories = null,
                onItemsChanged = itemsChanged,
                availableExtrasForSelector = state.availableExtrasForSelector,
                selectedExtrasForSelector = state.selectedExtrasForSelector,
                currencyCode = state.currencyCode,
                offer2 = booking,
                booking2 = state.currentBooking,
                onDismissRequest = dismiss,
                composer = composer,
                changed = 0x240000
            )
        }
    }
}
