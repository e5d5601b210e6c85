/*
 * Draws the chip's image through RenderMedia with myConfirmButtonDisabled as dp padding, tinted
 * with the theme's secondary colour only when myAuthModel is true and untinted (null) otherwise.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.coupon.model.ChipModel
import app.theme.ColorPalette
import app.theme.PassengerTheme

class ButtonIconContent(
    val myEmailAuthStyle: ChipModel,
    val myAuthModel: Boolean,
    val myConfirmButtonDisabled: Float
) : Function3<E.e0_2, Composer, Int, Unit> {
    override fun invoke(p1: E.e0_2, p2: Composer, p3: Int) {
        // Mask 0x11 keeps bits 0 and 4, so the early return after p2.w() needs bit 4 set, bit 0
        // clear and p2.t() true, as with p3 = 16.
        if ((p3 and 0x11) == 16 && p2.t()) {
            p2.w()
            return
        }
        val spacerSize = myEmailAuthStyle
        p2.K(-1786393690)
        val orientation = if (myAuthModel) {
            p2.K(41216666)
            val theme = p2.e(PassengerTheme.shapeDefault) as ColorPalette
            p2.B()
            val emailData = theme.secondary
            emailData
        } else null
        p2.B()
        RenderMedia(imageModel = spacerSize.image, tint = orientation, padding = myConfirmButtonDisabled.dp)
    }
}
