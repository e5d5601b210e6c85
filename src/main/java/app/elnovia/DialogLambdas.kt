/*
 * Holds reusable composable lambdas for a cancel dialog: an empty slot, an animated message body,
 * a header icon and the header that hosts it. The init block builds the dialog content itself.
 * That content takes its title and message from Dm.a_2.f, caches a single CancelAction, and passes
 * cancelLabelContent as a slot to TitleBarComponents.ContentDialog.
 */
package app.elnovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerAppTypography
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.ui.components2.TableCells
import dialog.DialogMessage
import kotlin.Unit
import R.n4_2
import R.o0_2
import R.p0_2

object DialogLambdas {
    /** Content that draws nothing. */
    val emptyContent: h0.a_2 = h0.a_2(-1613822544, false) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.t()) Unit else composer.w()
    }

    /** Shows the animated message text when it is not empty. */
    val animatedTextContent: h0.a_2 = h0.a_2(-3841487, false) { _: x.r_2, text: U0.b_2, composer: Composer, changed: Int ->
        if (text.i.isNotEmpty()) {
            composer.K(41216666)
            // The text colour comes from the palette's secondaryText, and the style comes from
            // TypographyPresets.primary.body.
            val paletteValue: ColorPalette = composer.e(PassengerTheme.localPalette)
            composer.B()
            val textColor = paletteValue.secondaryText()
            composer.K(71937340)
            val typography: PassengerAppTypography = TypographyPresets.primary
            composer.B()
            val bodyStyle = TypographyPresets.primary.body
            // Shifting changed right by three and masking with 14 forwards bits of changed to this
            // call; for example, changed = 22 gives 22 shr 3 = 2, and 2 and 14 = 2.
            n4_2.c(
                text,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                0,
                0,
                null,
                null,
                bodyStyle,
                composer,
                changed shr 3 and 14,
                48,
                129018,
            )
        }
        Unit
    }

    /** Icon drawn in the dialog header slot. */
    val iconContent: h0.a_2 = h0.a_2(1631171234, false) { modifier: Modifier, composer: Composer, changed: Int ->
        var flags = changed
        // When the bits under mask 6 are clear, they are set from composer.J(modifier): 4 if it
        // returns true, otherwise 2, so changed = 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.J(modifier)) 4 else 2
        }
        // Skipping is considered only when flags and 19 equals 18, as with flags = 18; flags = 20
        // gives 16 and always draws.
        if ((flags and 19) != 18 || !composer.t()) {
            val iconSize = Dimens.iconSize
            val dp = g1.e_2(iconSize)
            val token = IconModel(2131165571, dp, null, null, 12)
            composer.K(-442445211)
            val localValue: o0_2 = composer.e(p0_2.a_5)
            composer.B()
            // Only flags and 14 is forwarded; for example, flags = 20 forwards 4.
            TableCells.Icon(modifier, token, localValue.e(), composer, flags and 14)
        } else composer.w()
        Unit
    }

    /** Header that hosts [iconContent]. */
    val cancelLabelContent: h0.a_2 = h0.a_2(1072392483, false) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.t()) {
            TitleBarComponents.IconHeader(iconContent, composer, 6)
        } else composer.w()
        Unit
    }

    init {
        // Cancel dialog content; built but not kept in a field.
        h0.a_2(-887377291, false) { composer: Composer, changed: Int ->
            if ((changed and 3) != 2 || !composer.t()) {
                val title = Dm.a_2.f(2131952549, composer)
                val message = DialogMessage(Dm.a_2.f(2131952544, composer), 6, null, null)
                composer.K(-140005858)
                var cancelSlot = composer.h()
                // CancelAction is created only when the slot read back equals Composer.a_2.a, and
                // it is then stored, so later passes reuse the same instance.
                if (cancelSlot === Composer.a_2.a) {
                    cancelSlot = CancelAction()
                    composer.C(cancelSlot)
                }
                val cancelAction = cancelSlot as Function0<Unit>
                composer.B()
                // cancelLabelContent fills the header slot, and the action model is labelled
                // "cancel" and carries the cached action.
                TitleBarComponents.ContentDialog(
                    title,
                    message,
                    0.0f,
                    ActionableTextModel("cancel", cancelAction, true),
                    null,
                    null,
                    cancelLabelContent,
                    composer,
                    1572864,
                    52,
                )
            } else composer.w()
            Unit
        }
    }
}
