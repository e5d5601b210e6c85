/*
 * Draws one row of the communication language list as a Composable function object handed to
 * LazyColumn items. For an index it takes that cell model, shows its text as the title of a simple
 * cell and puts a badge icon built from the model at the end.
 */
package app.communication.language

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.coupon.cell.CellModel
import app.coupon.cell.SelectableCellModel
import app.theme.Dimens
import app.ui.components2.BadgeIcon
import app.ui.components2.SimpleCell
import app.ui.components2.TableCell

class ItemRow(
    val list: List<SelectableCellModel<CommunicationLanguageItemModel>>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val cellModel = list[index]
        // A tap calls the model's own onClick with its current selection value, so what selecting
        // does is set by whoever built the cell models.
        TableCell (
            modifier = Modifier.padding(horizontal = Dimens.contentPadding).fillMaxWidth(),
            middleContent = {
                SimpleCell(
                    modifier = it,
                    cellModel = CellModel(
                        title = cellModel.text
                    ),
                )
            },
            endContent = { BadgeIcon(it, cellModel, currentComposer, 0) },
            onClick = { cellModel.onClick(cellModel.selection) }
        )
    }
}
