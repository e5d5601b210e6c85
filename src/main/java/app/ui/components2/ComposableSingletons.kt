/*
 * Holds fixed composable blocks: a calendar icon exposed through paddedIconLambda, and two sample
 * payment-method views built from a CellModel flagged as missing data. The icon block extends the
 * caller's modifier with an f_2.f step that uses the spot_size dimension, and it tints the
 * drawable with the theme's iconColor. The two sample blocks differ in their click action and in
 * whether they render PaymentMethodListItem or PaymentMethodCard. Each sample block creates its
 * action only the first time h() yields the empty marker and reuses it afterwards.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.actions.CardAction
import app.actions.ClickAction
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.theme.ColorPalette
import app.theme.PassengerTheme
import R.t1_2

object ComposableSingletons {
    /**
     * Only the icon block is kept in a field; its caller supplies the Modifier that the block
     * extends.
     */
    @JvmField
    val paddedIconLambda: h0.a_2 = h0.a_2(736428701, false, IconWithPaddingContent)

    init {
        h0.a_2(-879821025, false, MissingDataCardEmptyContent)
        h0.a_2(-230383839, false, MissingDataCardClickableContent)
    }

    object IconWithPaddingContent : (Modifier, Composer, Int) -> Unit {

        override fun invoke(p1: Modifier, composer: Composer, p3: Int) {
            var dirty = p3
            // p1 gets a dirty slot of 4 when J(p1) returns true and 2 otherwise, unless the caller
            // already set bits under 6.
            if ((p3 and 6) == 0) {
                dirty = p3 or (if (composer.J(p1)) 4 else 2)
            }
            // 18 is 16+2: with p1's false bit set and bit 16 from the caller, a false t() skips
            // drawing through w().
            if (((dirty and 19) != 18 || !composer.t())) {
                val painter = Q0.e_2.a(R.drawable.ico_calendar_flight, composer, 0)
                composer.K(41216666)
                val colors = composer.e(PassengerTheme.shapeDefault) as ColorPalette
                composer.B()
                val tint = colors.iconColor()
                t1_2.a(
                    painter,
                    null,
                    p1.j(
                        androidx.compose.foundation.layout.f_2.f(
                            Modifier,
                            Q0.f_2.a(R.dimen.spot_size, composer)
                        )
                    ),
                    tint,
                    composer,
                    48,
                    0
                )
            } else {
                composer.w()
                return
            }
        }
    }

    object MissingDataCardClickableContent : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, p2: Int) {
            if (((p2 and 3) != 2 || !composer.t())) {
                val icon = IconModel(R.drawable.ico_missingdata)
                composer.K(611523317)
                var onClick = composer.h()
                // No input is checked here, so the CardAction is built on the first pass and
                // reused on every later one.
                if (onClick == Composer.a_2.a) {
                    onClick = CardAction(1)
                    composer.C(onClick)
                }
                val clickAction = onClick as () -> Unit
                composer.B()
                val cell = CellModel(
                    id = "id",
                    text = "text",
                    contentDescription = "content description",
                    icon = icon,
                    onClick = clickAction,
                    missingDataText = "this Card has missing data - please update"
                )
                // The item receives the sample model with missingData set; every other argument
                // takes the null, false or 0 value shown.
                ComponentsKt.PaymentMethodListItem(
                    null,
                    PaymentMethodItemModel(cell = cell, missingData = true),
                    false,
                    0,
                    null,
                    composer,
                    3072,
                    21
                )
            } else {
                composer.w()
                return
            }
        }
    }

    /**
     * Uses the same sample cell as the clickable block, but with ClickAction(3), and renders it as
     * a PaymentMethodCard.
     */
    object MissingDataCardEmptyContent : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, p2: Int) {
            if (((p2 and 3) != 2 || !composer.t())) {
                val icon = IconModel(R.drawable.ico_missingdata)
                composer.K(1891363411)
                var onClick = composer.h()
                if (onClick == Composer.a_2.a) {
                    onClick = ClickAction(3)
                    composer.C(onClick)
                }
                val clickAction = onClick as () -> Unit
                composer.B()
                val cell = CellModel(
                    id = "id",
                    text = "text",
                    contentDescription = "content description",
                    icon = icon,
                    onClick = clickAction,
                    missingDataText = "this Card has missing data - please update"
                )
                ComponentsKt.PaymentMethodCard(
                    null,
                    PaymentMethodItemModel(cell = cell, missingData = true),
                    composer,
                    0,
                    1
                )
            } else {
                composer.w()
                return
            }
        }
    }
}
