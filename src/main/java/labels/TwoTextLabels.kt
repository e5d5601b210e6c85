/*
 * Lays out three texts in a row inside a restart group; the first two each run their own click
 * action.
 */
package labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.TwoTextLabelContent

/**
 * The label, restarted by TwoTextLabelContent: two clickable texts,
 * each with its own action, then a third plain text.
 */
object TwoTextLabels {
    @JvmStatic
    fun TwoTextLabel(
        firstText: String, secondText: String, thirdText: String, onFirstClick: () -> Unit, onSecondClick: () -> Unit,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_501)
        Row {
            Text(firstText, Modifier.clickable { onFirstClick() })
            Text(secondText, Modifier.clickable { onSecondClick() })
            Text(thirdText)
        }
        // endRestartGroup returns a scope only when this group can be recomposed; that scope then
        // reruns TwoTextLabelContent with the same texts, actions and changed flags.
        composer.endRestartGroup()?.updateScope(
            TwoTextLabelContent(firstText, secondText, thirdText, onFirstClick, onSecondClick, changed) as (Composer, Int) -> Unit
        )
    }
}
