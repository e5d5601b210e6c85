package app.tip.setdefault

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.booking.model.TipOptionsItemModel

class TipListItemContent(
    private val options: List<TipOptionsItemModel>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        row: LazyItemScope,
        index: Int,
    ) {
        // Assumes index is within the options list; an index outside it throws. The null is passed
        // as the first argument unchanged.
        TipOptionItem(null, options[index])
    }
}
