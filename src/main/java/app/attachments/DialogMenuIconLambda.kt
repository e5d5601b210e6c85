/*
 * Composable callback that renders DialogMenuIcon with the captured modifier, passing its captured
 * changed flags with bit 0 set.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DialogMenuIconLambda(private val modifier: Modifier, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val changedFlags = changed or 1
        DialogMenuIcon(modifier, composer, changedFlags)
    }
}
