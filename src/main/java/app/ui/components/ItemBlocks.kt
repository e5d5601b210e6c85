package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The item screen's blocks whose restart lambdas (EmptyContent, LabelContent) the first commit
 * holds: an empty box, and a row of an icon over a title and its subtitle.
 */
object ItemBlocks {
    @JvmStatic
    fun emptyContent(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1_203_917_411)
        Box(Modifier)
        composer.endRestartGroup()?.updateScope(EmptyContent(changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun labelContent(icon: Int, changed: Int, composer: Composer, modifier: Modifier, title: String, subtitle: String?) {
        composer.startRestartGroup(-1_203_917_412)
        Row(modifier) {
            Icon(painterResource(icon), null)
            Column {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
        }
        composer.endRestartGroup()?.updateScope(LabelContent(icon, changed, modifier, title, subtitle) as (Composer, Int) -> Unit)
    }
}
