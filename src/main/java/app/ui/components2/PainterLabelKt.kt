/*
 * Composes a tinted painter and a text inside one layout node built from E.s_2.a and the caller's
 * modifier, extended by f_2.f with Dimen32Fourth. The image tint and the text color are both the
 * palette's background color, read from PassengerTheme.shapeDefault in two separate lookups. The
 * painter and text bit slots of dirty2 are forwarded to the image and text calls, and an
 * ImageLabelRestart holding the arguments is stored on the scope from W.
 */
@file:JvmName("PainterLabelKt")

package app.ui.components2

import R.n4_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.color.ColorConverter
import nodes.NodeUpdates
import restart.ImageLabelRestart
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

fun PainterWithLabel(
    modifier: Modifier,
    painter: y0.a_2,
    text: String,
    composer: Composer,
    changed: Int
) {
    val composerQ = composer.q(-1828282931)
    // Slots: modifier bits 0-2, painter 3-5, text 6-8; skipping needs dirty2 and 0x93 to equal
    // 146, meaning every slot took the false-result code 2/16/128 and bit 0 is clear.
    var dirty = if ((changed and 6) == 0) (if (composerQ.J(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerQ.m(painter)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composerQ.J(text)) 256 else 128) else dirty
    if ((dirty2 and 0x93) == 146 && composerQ.t()) {
        composerQ.w()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.f_2.f(modifier, Dimens.Dimen32Fourth)
        val measurePolicy = E.s_2.a(E.d_2.e, Alignment.a_2.n, composerQ, 54)
        val compositeKeyHash = composerQ.P
        val localMap = composerQ.P()
        val materializedModifier = androidx.compose.ui.e_2.c(composerQ, paddedModifier)
        val nodeConstructor = L0.g_2.a_2.b_6
        composerQ.s()
        if (composerQ.O) {
            composerQ.g(nodeConstructor)
        } else {
            composerQ.A()
        }
        M0.O_2.d(composerQ, measurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composerQ, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        if (composerQ.O || composerQ.h() != compositeKeyHash) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerQ, compositeKeyHash, setCompositeKeyHash)
        }
        M0.O_2.d(composerQ, materializedModifier, L0.g_2.a_2.c_4)
        val modifierM = androidx.compose.foundation.layout.g_2.m(Modifier.a_2.b, Dimens.Dimen100Alias)
        composerQ.K(41216666)
        val colorsLocal = PassengerTheme.shapeDefault
        val colorPalette = composerQ.e(colorsLocal) as ColorPalette
        composerQ.U(false)
        // tint is the color given to t0.K_2 and is used inside either filter below, with mode 5 in
        // all three places; the image call forwards the painter slot as (dirty2 shr 3) and 0xe, so
        // 0x20 becomes 0x4, plus 0x1b0.
        val tint = colorPalette.background
        // The tint is applied as a SrcIn color filter; older platforms need a PorterDuff filter
        z.Y_2.a(
            painter, null, modifierM, null, null, 0.0f,
            t0.K_2(
                tint, 5,
                if (Build.VERSION.SDK_INT >= 29) t0.N_2.a.a(tint, 5)
                else PorterDuffColorFilter(ColorConverter.toArgb(tint), t0.s_2.b(5))
            ),
            composerQ, ((dirty2 shr 3) and 0xe) or 0x1b0, 56
        )
        composerQ.K(71937340)
        composerQ.U(false)
        val textStyle = TypographyPresets.defaultTypography.body
        composerQ.K(41216666)
        val colorPalette2 = composerQ.e(colorsLocal) as ColorPalette
        composerQ.U(false)
        // (dirty2 shr 6) and 0xe forwards the text slot, so 0x100 becomes 0x4.
        n4_2.b(text, null, colorPalette2.background, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerQ, (dirty2 shr 6) and 0xe, 0, 65530)
        composerQ.U(true)
    }
    val scope = composerQ.W()
    if (scope != null) {
        scope.d = ImageLabelRestart(modifier, painter, text, changed, 1)
    }
}
