/*
 * Draws a fixed-width menu body: an optional title line followed by one clickable row per
 * DialogMenuDetail. It is a two-argument Lambda matching the (Composer, Int) shape of composable
 * content, so PagedLazyColumnScaffold can build it and call invoke directly inside a Surface. Rows
 * are keyed by item so each row's composition state follows its item.
 */
package app.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagedLazyColumnBody(
    private val text: String,
    private val textFlags: Int,
    private val items: List<DialogMenuDetail>,
    private val onItemClick: (String) -> Unit,
    private val onAction: () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The column is 280dp wide with 8dp of bottom padding, so the rows end just above the
        // surface edge.
        Column(
            modifier = Modifier.width(280.dp).padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty string hides the title entirely rather than leaving a padded blank line; a
            // long title is cut to two lines with an ellipsis.
            if (text.isNotEmpty()) {
                Text(text = text,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                    color = W.I_2.a_5.current.o.copy(alpha = 0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = W.w2_2.a_5.current.e
                )
            }
            // Each row's composition state is tied to item.key rather than list position, so
            // reordering or removing items does not move remembered state onto the wrong row.
            items.forEach { item ->
                key(item.key) {
                    // clickable comes before padding, so the touch target includes the 12dp
                    // padding around the row content, not just the content itself.
                    ItemRow(item, Modifier.clickable(onClick = ItemKeySelectHandler(onItemClick, item, onAction))
                        .padding(12.dp))
                }
            }
        }
    }
}
