/*
 * Captures the arguments of ItemList so the call can be stored and later run as composable content
 * of shape (Composer, Int). On invoke it passes its own composer and the captured flags with the
 * lowest bit set.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagedLazyColumnHost(
    private val flags: Int,
    private val modifier: Modifier,
    private val text: String,
    private val items: List<DialogMenuDetail>,
    private val onAction: () -> Unit,
    private val onItemClick: Function1<String, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags captured at construction are forwarded with bit 0 forced on; the changed value
        // given to invoke is not passed on.
        ItemList(items = items, modifier = modifier, text = text,
            onItemClick = onItemClick, onAction = onAction, composer, flags or 1)
    }
}
