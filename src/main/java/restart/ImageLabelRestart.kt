package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.PainterWithLabel

/**
 * Restarts PainterWithLabel with its captured arguments, its changed flags with the low bit set so
 * the restarted call treats them as given; [kind] is the restart's kind, the label's being its only one.
 */
class ImageLabelRestart(
    val modifier: Modifier,
    val painter: y0.a_2,
    val text: String,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        PainterWithLabel(modifier, painter, text, composer, Fb.O0_2.d(changed or 1))
        return Unit
    }
}
