package app.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The dialog menu: [items] under the heading [text] on a surface ([PagedLazyColumnScaffold], its
 * content) in a dialog that [onAction] closes. Written from its restart lambda
 * [PagedLazyColumnHost] and its content lambdas.
 */
internal fun ItemList(
    items: List<DialogMenuDetail>,
    modifier: Modifier,
    text: String,
    onItemClick: (String) -> Unit,
    onAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    Dialog(onDismissRequest = onAction) {
        PagedLazyColumnScaffold(changed, modifier, text, items, onAction, onItemClick).invoke(composer, 0)
    }
}

/** One entry of the dialog menu ([PagedLazyColumnBody]): its icon, if any, and its title, in its colour. */
@Composable
internal fun ItemRow(item: DialogMenuDetail, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        item.icon?.let { Icon(painter = it, contentDescription = null, tint = item.color) }
        Text(text = item.title, color = item.color)
    }
}
