/*
 * Builds the tooltip UI in two stages. TooltipScreen reads the view model's four P_2 holders
 * through dc.a_2 calls and casts their values. It then passes the title, the optional icon, the
 * text and the button model to TooltipContent. TooltipContent emits a column holding the title, a
 * divider, a row with the icon and text, a BookingLayout, and a PrimaryButtonColored. Both
 * functions fold per-argument bits into their flags and emit content only when a bit test passes.
 * Afterwards, if W() returns non-null, they give it a lambda holding the same arguments.
 */
@file:JvmName("TooltipScreenKt")

package app.tooltip

import E.b0_2
import E.s_2
import M0.O_2
import R.J0_2
import R.n4_2
import R.t1_2
import t0.Y_2
import app.booking.domain.BookingLayout
import app.coupon.cell.IconModel
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.theme.ColorPalette
import app.ui.components2.PrimaryButtonColored
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Column with the title, a divider, a row holding the optional icon and the text, and the button
fun TooltipContent(
    title: String,
    infoModel: IconModel?,
    textModel: U0.b_2,
    buttonModel: PrimaryButtonModel,
    composer: Composer,
    flags: Int
) {
    val composerImpl = composer.q(-455598083)
    // Each argument owns a three-bit slot: title bits 1–3, infoModel 4–6, textModel 7–9 and
    // buttonModel 10–12. If the caller left a slot's low two bits at zero, J() fills it: true
    // gives 4, 32, 256 or 2048, and false gives 2, 16, 128 or 1024.
    var flags1 = if (flags and 6 == 0) {
        flags or (if (composerImpl.J(title)) {
            4
        } else {
            2
        })
    } else {
        flags
    }
    if (flags and 0x30 == 0) {
        flags1 = flags1 or (if (composerImpl.J(infoModel)) {
            32
        } else {
            16
        })
    }
    if (flags and 0x180 == 0) {
        flags1 = flags1 or (if (composerImpl.J(textModel)) {
            256
        } else {
            128
        })
    }
    if (flags and 0xc00 == 0) {
        flags1 = flags1 or (if (composerImpl.J(buttonModel)) {
            2048
        } else {
            1024
        })
    }
    // The mask 1171 keeps bit 0 plus the two lowest bits of each slot. The masked value equals
    // 1170 only when bit 0 is clear and every slot holds its lower value. For example, flags 0
    // with J false four times gives 2+16+128+1024 = 1170. Only then, and only if t() is true, is
    // the body replaced by w().
    if ((flags1 and 1171) != 1170 || !composerImpl.t()) {
        val parentModifier = g_2.d(Modifier.a_2.b, 1.0f)

        val contentModifier = f_2.f(parentModifier, Dimens.Dimen20Alias1)

        val arrangement = E.d_2.a

        val column = s_2.a(E.d_2.g(Dimens.Dimen16Second), Alignment.a_2.m, composerImpl, 6)

        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()

        val stayModifier = androidx.compose.ui.e_2.c(composerImpl, contentModifier)

        composerImpl.s()

        if (composerImpl.O) {
            composerImpl.g(L0.g_2.a_2.b_6)
        } else {
            composerImpl.A()
        }

        O_2.d(composerImpl, column, L0.g_2.a_2.f_4)
        O_2.d(composerImpl, localMap, L0.g_2.a_2.e_4)
        if (composerImpl.O || composerImpl.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, composerImpl, compositeKeyHash, L0.g_2.a_2.i)
        }
        O_2.d(composerImpl, stayModifier, L0.g_2.a_2.c_4)

        val titleModifier = f_2.j(g_2.d(Modifier.a_2.b, 1.0f), 0.0f, Dimens.Dimen16Second, 0.0f, 0.0f, 13)
        composerImpl.K(
            71937340
        )
        val strings = TypographyPresets.defaultTypography
        composerImpl.U(false)

        val pairs = TypographyPresets.defaultTypography
        val list3 = pairs.heading4
        composerImpl.K(
            41216666
        )

        val pairs3 = PassengerTheme.shapeDefault
        val pairs4 = composerImpl.e(pairs3) as ColorPalette
        composerImpl.U(false)
        // flags1 and 0xe passes title's slot through unchanged, and or 0x30 adds a fixed value in
        // the next slot.
        n4_2.b(
            title,
            titleModifier,
            pairs4.primaryText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            list3,
            composerImpl,
            flags1 and 0xe or 0x30,
            0,
            65528
        )


        val dividerModifier = g_2.e(
            g_2.d(Modifier.a_2.b, 1.0f), 1.0f
        )
        composerImpl.K(
            41216666
        )
        val pairs5 = composerImpl.e(pairs3) as ColorPalette
        composerImpl.U(false)
        J0_2.a(
            dividerModifier,
            pairs5.divider,
            0.0f,
            0.0f,
            composerImpl,
            6,
            12
        )


        val rowModifier = g_2.d(Modifier.a_2.b, 1.0f)
        val rowSpacing = E.d_2.g(Dimens.Dimen16Second)
        val row = b0_2.a(rowSpacing, Alignment.a_2.j, composerImpl, 6)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.P()
        val rowContentModifier = androidx.compose.ui.e_2.c(composerImpl, rowModifier)

        composerImpl.s()

        if (composerImpl.O) {
            composerImpl.g(L0.g_2.a_2.b_6)
        } else {
            composerImpl.A()
        }

        O_2.d(composerImpl, row, L0.g_2.a_2.f_4)
        O_2.d(composerImpl, rowLocalMap, L0.g_2.a_2.e_4)
        if (composerImpl.O || composerImpl.h() != rowKeyHash) {
            n.g_2.b(rowKeyHash, composerImpl, rowKeyHash, L0.g_2.a_2.i)
        }

        O_2.d(composerImpl, rowContentModifier, L0.g_2.a_2.c_4)
        // The U(false) that matches this K runs after the null check, on both paths, so the
        // pairing does not depend on infoModel.
        composerImpl.K(
            -2027637543
        )
        // The image is drawn only for a non-null infoModel. Without one, the row holds just the
        // text.
        if (infoModel != null) {
            val titleImage = Q0.e_2.a(
                infoModel.resourceId,
                composerImpl,
                0
            )
            val size = infoModel.size
            // A null size leaves Modifier.a_2.b unchanged. Otherwise g_2.m receives size.value.
            val modifier4 = if (size == null) {
                Modifier.a_2.b
            } else {
                g_2.m(Modifier.a_2.b, size.value)
            }
            t1_2.a(
                titleImage,
                "",
                modifier4,
                Y_2.j,
                composerImpl,
                3120,
                0
            )
        }

        composerImpl.U(false)
        composerImpl.K(
            71937340
        )
        composerImpl.U(false)

        val titleText = TypographyPresets.defaultTypography
        val bodyText = titleText.bodyText

        composerImpl.K(
            41216666
        )
        val pairs6 = composerImpl.e(pairs3) as ColorPalette
        composerImpl.U(false)
        val textColor = pairs6.primaryText
        // Shifting right by 6 moves textModel's slot to bits 1–3, which the 0xe mask passes to
        // n4_2.c. It moves buttonModel's slot to bits 4–6, which the 0x70 mask passes to
        // PrimaryButtonColored. For example, flags1 = 1170 shifts to 18, giving 2 and 16.
        val shiftedFlags = flags1 shr 6
        n4_2.c(
            textModel,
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
            0,
            false,
            0,
            0,
            null,
            null,
            bodyText,
            composerImpl,
            shiftedFlags and 0xe,
            0,
            131066
        )
        // This U(true) pairs with the row's s() call. The U(true) after the button pairs with the
        // column's s() call.
        composerImpl.U(true)


        BookingLayout(g_2.e(Modifier.a_2.b, Dimens.Dimen16Second))


        val buttonModifier = g_2.d(Modifier.a_2.b, 1.0f)
        PrimaryButtonColored(
            buttonModifier,
            buttonModel,
            0L,
            0L,
            0L,
            null,
            null,
            0,
            null,
            null,
            null,
            composerImpl,
            shiftedFlags and 0x70 or 6,
            0,
            2044
        )
        composerImpl.U(true)

    } else {
        composerImpl.w()
    }

    val endRestart = composerImpl.W()
    if (endRestart != null) {
        // The lambda captures the four arguments and the caller's original flags, not flags1.
        endRestart.d = PaymentContentWithArgsLambda(title, infoModel, textModel, buttonModel, flags) as (Composer, Int) -> Any?
    }
}

fun TooltipScreen(viewModel: TooltipViewModel, composer: Composer, flags: Int) {
    val composerImpl = composer.q(178527645)
    var flags1 = flags
    val spread6 = flags1 and 6
    if (spread6 == 0) {
        // A zero slot is filled from m(viewModel): 4 when it returns true, 2 when false. Only the
        // low two bits decide the branch. Flags 0 with m false gives 2, so content runs only if
        // t() is false. With m true the value is 4, the low bits are 0, and content runs.
        flags1 = flags or (if (composerImpl.m(viewModel)) {
            4
        } else {
            2
        })
    }
    val spread3 = flags1 and 3
    if (spread3 != 2 || !composerImpl.t()) {

        val viewModel2 = dc.a_2.b(viewModel.titleData, "", composerImpl, 48)
        val viewModel3 = dc.a_2.a(viewModel.infoData, composerImpl, 0)
        val viewModel4 = dc.a_2.b(viewModel.textData, U0.b_2(""), composerImpl, 48)
        val viewModel5 = viewModel.stateData
        composerImpl.K(
            952777451
        )
        // Remembered click action for the initial button model
        var lambda = composerImpl.h()
        // An empty lambda is created and passed to C() only when h() returns Composer.a_2.a.
        // Otherwise the object h() returned is cast to Function0<Unit>.
        if (lambda == Composer.a_2.a) {
            lambda = {}

            composerImpl.C(lambda)
        }
        val lambda2 = lambda as Function0<Unit>

        composerImpl.U(false)
        // Besides its holder, each dc.a_2.b call gets a value of that holder's type: an empty
        // string, U0.b_2(""), or a button with an empty label and the lambda above.
        val buttonModel = dc.a_2.b(viewModel5, PrimaryButtonModel("", onClick = lambda2), composerImpl, 0)
        // The String, U0.b_2 and PrimaryButtonModel casts throw if their value is null or of
        // another type. The IconModel? cast accepts null.
        val getValue = viewModel2.value as String
        val getValue2 = viewModel3.value as IconModel?
        val getValue3 = viewModel4.value as U0.b_2
        val getValue4 = buttonModel.value as PrimaryButtonModel


        TooltipContent(getValue, getValue2, getValue3, getValue4, composerImpl, 0)
    } else {
        composerImpl.w()
    }

    val endRestart = composerImpl.W()
    if (endRestart != null) {
        // The lambda captures viewModel and the original flags.
        endRestart.d = PaymentContentLambda(viewModel, flags) as (Composer, Int) -> Any?
    }
}
