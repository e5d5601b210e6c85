/*
 * Forwards to messageHeader with the stored index, TextClickAction, modifier and flags with bit 0
 * set, and never reads the changed value that invoke receives.
 */
package app.attachments

import actions.TextClickAction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FileMessageHeader(
    val index: Int,
    val fileMessage: TextClickAction,
    val modifier: Modifier,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        messageHeader(index, fileMessage, modifier, composer, changedFlags or 1)
    }
}
