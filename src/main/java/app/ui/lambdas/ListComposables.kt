/*
 * Three list blocks, each wrapped in its own restart group whose lambda is registered only when
 * the runtime returns a scope.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The list blocks, with their restart lambdas (FieldContentWrapper, ListContentWrapper, ContentWrapper):
 * a title over its subtitle, the lines of a list followed by their
 * sub-lines, and the lines of one list.
 */
object ListComposables {
    @JvmStatic
    fun fieldContent(modifier: Modifier, title: String, subtitle: String, enabled: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_461)
        Column(modifier) {
            // Unspecified lets an enabled title take the surrounding content colour, while a
            // disabled title is forced to gray. The subtitle keeps its colour either way.
            Text(title, color = if (enabled) Color.Unspecified else Color.Gray)
            Text(subtitle)
        }
        composer.endRestartGroup()?.updateScope(FieldContentWrapper(modifier, title, subtitle, enabled, changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun listContent(items: List<*>, subItems: List<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_462)
        Column {
            // All items come first, then all sub-items, with no interleaving: items [A, B] and
            // sub-items [a] give the lines A, B, a. Each line is the element's toString().
            for (item in items) Text(item.toString())
            for (item in subItems) Text(item.toString())
        }
        composer.endRestartGroup()?.updateScope(ListContentWrapper(changed, items, subItems) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun itemList(items: List<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1_203_917_463)
        Column {
            // An empty list leaves an empty column.
            for (item in items) Text(item.toString())
        }
        composer.endRestartGroup()?.updateScope(ContentWrapper(items, changed, 0) as (Composer, Int) -> Unit)
    }
}
