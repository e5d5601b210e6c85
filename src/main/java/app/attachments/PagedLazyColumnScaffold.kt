/*
 * Wraps PagedLazyColumnBody in a Surface so the menu gets its shape from a composition-local theme
 * value. Stored as (Composer, Int) content, it builds the body from its captured fields on every
 * invoke and runs it at once with a changed value of 0.
 */
package app.attachments

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagedLazyColumnScaffold(
    private val flags: Int,
    private val modifier: Modifier,
    private val text: String,
    private val items: List<DialogMenuDetail>,
    private val onAction: () -> Unit,
    private val onItemClick: Function1<String, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Surface(modifier = modifier, shape = W.t1_2.a_5.current.a) {
            // flags is handed to the body as textFlags, and a fresh body object is created on each
            // invocation rather than kept.
            PagedLazyColumnBody(text = text, textFlags = flags,
                items = items, onItemClick = onItemClick,
                onAction = onAction).invoke(composer, 0)
        }
    }
}
