/*
 * Composable callable that renders HistoryItem for items[index]; an index outside items throws
 * IndexOutOfBoundsException.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.coupon.model.AddressInfoCellModel

internal class HistoryPageItemContent(private val items: List<AddressInfoCellModel>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        HistoryItem(index, items[index])
    }
}
