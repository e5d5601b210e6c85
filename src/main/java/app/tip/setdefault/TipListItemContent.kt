package app.tip.setdefault

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.model.TipOptionsItemModel

class TipListItemContent(
    private val options: List<TipOptionsItemModel>
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        row: LazyItemScope,
        index: Int,
    ) {
        // Assumes index is within the options list; an index outside it throws. The item takes no
        // modifier of its own, so the empty one is passed.
        TipOptionItem(Modifier, options[index])
    }
}
