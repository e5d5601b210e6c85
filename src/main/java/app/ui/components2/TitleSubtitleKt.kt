/*
 * Composes an image, a title and a subtitle in one layout node, with a spacer built from
 * Dimen8Alias between each pair. The title uses compactTypography.body in the palette's secondary
 * color, and the subtitle uses defaultTypography.body in its background color.
 * TitleWithSubtitleWithDefaults loads the painter and both strings from resources, substitutes
 * Modifier.a_2.b for an omitted modifier and forwards to TitleWithSubtitle, storing a
 * TitleSubtitleRestart for recomposition.
 */
@file:JvmName("TitleSubtitleKt")

package app.ui.components2

import R.n4_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import content.ImageTitleRestart
import nodes.NodeUpdates
import resources.StringResources
import spacing.SpacerNs
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

fun TitleWithSubtitle(modifier: Modifier, painter: y0.a_2, title: String, subtitle: String, composer: Composer, changed: Int) {
    val composerQ = composer.q(456841668)
    // Four three-bit slots: modifier 0-2, painter 3-5, title 6-8, subtitle 9-11. 0x493 checks bit
    // 0 and the low flag of each slot; 1170 is 2|16|128|1024, so skipping needs every slot at its
    // false-result code and bit 0 clear.
    var dirty = if ((changed and 6) == 0) (if (composerQ.J(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerQ.m(painter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerQ.J(title)) 256 else 128)
    }
    val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composerQ.J(subtitle)) 2048 else 1024) else dirty
    if ((dirty2 and 0x493) == 1170 && composerQ.t()) {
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
        // Only the painter slot is forwarded, as (dirty2 shr 3) and 0xe, or-ed with 0x30.
        z.Y_2.a(painter, null, null, null, null, 0.0f, null, composerQ, ((dirty2 shr 3) and 0xe) or 0x30, 124)
        val spacing = Dimens.Dimen8Alias
        SpacerNs.place(composerQ, androidx.compose.foundation.layout.g_2.e(Modifier.a_2.b, spacing))
        composerQ.K(71937340)
        composerQ.U(false)
        val titleStyle = TypographyPresets.compactTypography.body
        composerQ.K(41216666)
        val colorsLocal = PassengerTheme.shapeDefault
        val colorPalette = composerQ.e(colorsLocal) as ColorPalette
        composerQ.U(false)
        // The title slot moves down by six here and the subtitle slot moves down by nine below, so
        // 0x800 in dirty2 reaches the subtitle call as 0x4.
        n4_2.b(title, null, colorPalette.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerQ, (dirty2 shr 6) and 0xe, 0, 65530)
        SpacerNs.place(composerQ, androidx.compose.foundation.layout.g_2.e(Modifier.a_2.b, spacing))
        composerQ.K(71937340)
        composerQ.U(false)
        val subtitleStyle = TypographyPresets.defaultTypography.body
        composerQ.K(41216666)
        val colorPalette2 = composerQ.e(colorsLocal) as ColorPalette
        composerQ.U(false)
        n4_2.b(subtitle, null, colorPalette2.background, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerQ, (dirty2 shr 9) and 0xe, 0, 65530)
        composerQ.U(true)
    }
    val scope = composerQ.W()
    if (scope != null) {
        scope.d = ImageTitleRestart(modifier, painter, title, subtitle, changed, 1)
    }
}

fun TitleWithSubtitleWithDefaults(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    var modifierD = modifier
    val composerQ = composer.q(1915460151)
    val modifierMissing = defaults and 1
    // defaults bit 1 marks an omitted modifier: its slot is then set to 6, so J is not called for
    // it, and Modifier.a_2.b is used.
    val dirty = if (modifierMissing != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerQ.J(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipping depends only on the modifier slot: its low bits equal 2 and t() returns true.
    if ((dirty and 3) == 2 && composerQ.t()) {
        composerQ.w()
    } else {
        if (modifierMissing != 0) {
            modifierD = Modifier.a_2.b
        }
        // Only dirty's modifier slot is forwarded, so painter, title and subtitle always arrive
        // with empty slots and are checked inside TitleWithSubtitle.
        TitleWithSubtitle(
            modifierD,
            Q0.e_2.a(2131165526, composerQ, 0),
            StringResources.get(2131951970, composerQ),
            StringResources.get(2131951969, composerQ),
            composerQ,
            dirty and 0xe
        )
    }
    val scope = composerQ.W()
    if (scope != null) {
        scope.d = TitleSubtitleRestart(modifierD, changed, defaults)
    }
}

/** Restart block of TitleWithSubtitleWithDefaults: composes it again with the captured arguments. */
class TitleSubtitleRestart(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the captured changed with bit 0 set is passed through
     * Fb.O0_2.d instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TitleWithSubtitleWithDefaults(modifier, composer, Fb.O0_2.d(this.changed or 1), defaults)
    }
}
