package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.coupon.model.ChipModel

/** The content of an icon-only chip: the chip's image alone, padded by [padding] dp. */
class IconOnlyContent(val chip: ChipModel, val padding: Float) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = RenderMedia(imageModel = chip.image, padding = padding.dp)
}
