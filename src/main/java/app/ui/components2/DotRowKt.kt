/*
 * Draws a row of dot indicators for a RatingBarModel. DotRow checks that state.rating lies in
 * 0..numStars, rounds it to a filled count and emits one layout node with a DotIndicator per star,
 * each holding a click callback remembered per star index. DotIndicator uses the palette's
 * secondary color for a filled dot and outline for an empty one, and wraps its image in a
 * clickable modifier with a remembered interaction source and click wrapper. Both functions store
 * a restart object holding their arguments on the scope returned by W.
 */
@file:JvmName("DotRowKt")

package app.ui.components2

import app.payment3.UnitAction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.coupon.model.RatingBarModel
import nodes.NodeUpdates
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import kotlin.math.roundToInt

fun DotRow(state: RatingBarModel, modifier: Modifier, horizontalArrangement: E.d_2.e_2, composer: Composer, changed: Int) {
    val composerQ = composer.q(1191477417)
    // Each parameter owns a three-bit slot of dirty: state bits 0-2, modifier 3-5,
    // horizontalArrangement 6-8. A slot already set in changed is kept; an empty slot gets
    // 4/32/256 when J returns true and 2/16/128 when it returns false.
    var dirty = if ((changed and 6) == 0) (if (composerQ.J(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerQ.J(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerQ.J(horizontalArrangement)) 256 else 128)
    }
    // 0x93 tests bit 0 and the low flag of each slot; 146 is 2|16|128, so the w() path needs all
    // three slots at their false-result code, bit 0 clear and t() true.
    if ((dirty and 0x93) == 146 && composerQ.t()) {
        composerQ.w()
    } else {
        val rating = state.rating
        // Nothing is drawn while the rating lies outside 0..numStars
        if (0.0f <= rating) {
            val numStars = state.numStars
            if (rating <= numStars) {
                // roundToInt rounds ties upward, so rating 3.5 with numStars 5 gives filledCount
                // 4: dots 1 to 4 are filled and dot 5 is not. numStars 0 passes the range check
                // only when rating is exactly 0, and the loop then draws nothing.
                val filledCount = rating.roundToInt()
                // The last argument moves dirty's horizontalArrangement bits (0x180) down by six
                // into the 0xe slot, so 0x100 becomes 0x4.
                val measurePolicy = E.b0_2.a(horizontalArrangement, Alignment.a_2.j, composerQ, ((dirty shr 3) and 0x7e) shr 3 and 0xe)
                val compositeKeyHash = composerQ.P
                val localMap = composerQ.P()
                val materializedModifier = androidx.compose.ui.e_2.c(composerQ, modifier)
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
                composerQ.K(-2007898226)
                for (star in 1..numStars) {
                    val isFilled = star - 1 < filledCount
                    composerQ.K(-2007893578)
                    // The callback is rebuilt when the state slot of dirty holds 4, when j(star)
                    // returns true, or when the slot holds the empty marker; otherwise the
                    // remembered one is reused.
                    val invalid = ((dirty and 0xe) == 4) or composerQ.j(star)
                    var remembered = composerQ.h()
                    if (invalid || remembered == Composer.a_2.a) {
                        remembered = SliderValueCallback(state, star)
                        composerQ.C(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerQ.U(false)
                    DotIndicator(isFilled, onClick, composerQ, 0)
                }
                composerQ.U(false)
                composerQ.U(true)
            }
        }
    }
    val scope = composerQ.W()
    if (scope != null) {
        scope.d = ModifierStateContent(state, modifier, horizontalArrangement, changed)
    }
}

fun DotIndicator(selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerQ = composer.q(-1322217824)
    var dirty = if ((changed and 6) == 0) (if (composerQ.c(selected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerQ.m(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerQ.t()) {
        composerQ.w()
    } else {
        val color: t0.Y_2
        if (selected) {
            composerQ.K(-106803143)
            composerQ.K(41216666)
            val colorPalette = composerQ.e(PassengerTheme.shapeDefault) as ColorPalette
            composerQ.U(false)
            color = colorPalette.secondary
            composerQ.U(false)
        } else if (selected) {
            composerQ.K(-106805034)
            composerQ.U(false)
            throw NoWhenBranchMatchedException()
        } else {
            composerQ.K(-106801479)
            composerQ.K(41216666)
            val colorPalette = composerQ.e(PassengerTheme.shapeDefault) as ColorPalette
            composerQ.U(false)
            color = colorPalette.outline
            composerQ.U(false)
        }
        val modifierF = androidx.compose.foundation.layout.f_2.f(Modifier.a_2.b, Dimens.Dimen4Alias)
        composerQ.K(-106795045)
        var rememberedSource = composerQ.h()
        val empty = Composer.a_2.a
        // The interaction source is created once, when the slot holds the empty marker, and is not
        // rebuilt for later onClick values.
        if (rememberedSource == empty) {
            rememberedSource = D.k()
            composerQ.C(rememberedSource)
        }
        val interactionSource = rememberedSource as D.j_2
        composerQ.U(false)
        composerQ.K(-106793303)
        // After the first composition, a new UnitAction wrapper is built only when the onClick
        // slot of dirty (bits 4-6) equals 32.
        val onClickChanged = (dirty and 0x70) == 32
        var rememberedClick = composerQ.h()
        if (onClickChanged || rememberedClick == empty) {
            rememberedClick = UnitAction(onClick, 5)
            composerQ.C(rememberedClick)
        }
        val clickHandler = rememberedClick as () -> Unit
        composerQ.U(false)
        val clickableModifier = androidx.compose.foundation.b_2.b(modifierF, interactionSource, null, false, null, clickHandler, 28)
        R.t1_2.a(Q0.e_2.a(2131165567, composerQ, 0), "", clickableModifier, color, composerQ, 48, 0)
    }
    val scope = composerQ.W()
    if (scope != null) {
        scope.d = BooleanContent(selected, onClick, changed)
    }
}
