/*
 * Draws a vertical list of selectable rows. ItemListView walks the given models in order and
 * renders one ItemView per entry. Each row is tagged for tests with the model's title and is
 * clickable, so a tap hands that same model back through onItemPress. ItemView builds the row's
 * text from the model's icon using the current Android context. It colours that text with the
 * theme accent only when the model reports itself selected.
 */
package app.payment.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalAppTheme
import app.ui.compose3.itemHeight
import app.theme.Dimens.itemPadding
import androidx.compose.material.Text

@Composable
internal fun ItemView(
    item: ItemModel,
    modifier: Modifier
) {
    val context = LocalContext.current
    val label = item.icon().label(context)
    // Color.Unspecified lets Text fall back to its inherited colour, so unselected rows keep the
    // default style instead of a fixed colour.
    val textColor = if (item.isSelected()) LocalAppTheme.current.accent else Color.Unspecified
    Row(
        modifier = modifier
            .height(itemHeight)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = itemPadding),
            color = textColor
        )
    }
}

@Composable
internal fun ItemListView(
    modifier: Modifier,
    items: List<ItemModel>,
    onItemPress: (ItemModel) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
    ) {
        for (item in items) {
            ItemView(
                item = item,
                modifier = Modifier
                    .testTag(item.title())
                    .clickable {
                        onItemPress(item)
                    }
            )
        }
    }
}
