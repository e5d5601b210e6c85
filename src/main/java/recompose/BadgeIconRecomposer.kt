package recompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.BadgeIcon
import ui.offer.Selectable

/**
 * BadgeIcon's restart lambda: composes the badge again with the arguments it was first given, bit 0
 * of the changed flags forced.
 */
class BadgeIconRecomposer(
    private val modifier: Modifier,
    private val item: Selectable,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        BadgeIcon(modifier, item, composer, Fb.O0_2.d(changed or 1))
    }
}
