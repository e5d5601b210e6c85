/*
 * Forwards to messageScaffold with the stored IconClickAction, modifier and flags with bit 0 set,
 * and ignores the changed value that invoke is given.
 */
package app.attachments

import actions.IconClickAction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ImageMessagePlaceholder(
    val imageMessage: IconClickAction,
    val modifier: Modifier,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        messageScaffold(imageMessage, modifier, composer, changedFlags or 1)
    }
}
