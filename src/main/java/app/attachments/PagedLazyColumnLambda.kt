/*
 * Holds every argument of showItemCard, including the ThreadInfo state, the refresh and load-more
 * callbacks and four slot composables, so the call can be stored and run later as (Composer, Int)
 * content. On invoke the fields go to showItemCard in declaration order, with the composer and the
 * captured flags having bit 0 set.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chat.ThreadInfo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagedLazyColumnLambda(
    private val state: ThreadInfo,
    private val modifier: Modifier,
    private val color: Long,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val header: (String, Composer, Int) -> Unit,
    private val footer: (String, Composer, Int) -> Unit,
    private val emptyContent: (String, Composer, Int) -> Unit,
    private val loadingContent: (String, Composer, Int) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Argument order here must match showItemCard's parameter order exactly, since header,
        // footer, emptyContent and loadingContent share one type and a swap would still compile.
        showItemCard(
            state, modifier, color, onRefresh,
            onLoadMore, header, footer,
            emptyContent, loadingContent,
            composer, flags or 1
        )
    }
}
