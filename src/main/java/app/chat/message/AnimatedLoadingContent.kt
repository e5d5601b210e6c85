/*
 * Builds, with Jetpack Compose, a row holding a circular bordered image, a spacer and a column
 * whose rounded, coloured box shows LoadingAnimation at 8 dp. Each of the three nodes (row, column
 * and box) goes through the same steps on the composer. First a measure policy, a key hash, locals
 * and a modifier are prepared. Then the null check on composer.u() runs and the node is created
 * from nodeFactory or taken by composer.A(). Finally the policy, locals, key hash and modifier are
 * written in that order. The three composer.I() calls at the end match the three nodes.
 */
package app.chat.message

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components2.LoadingAnimation
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * Row with a round image next to a column that holds a rounded box in [color]
 * showing the loading animation.
 */
class AnimatedLoadingContent(private val color: Long) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Runs the whole tree top to bottom on every call, opening row, then column, then box inside
     * it.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Every modifier below starts from this shared base, so the row, image, spacers, column
        // and box never inherit each other's settings.
        val modifier = Modifier.a_2.b

        // Row node
        val rowPolicy = E.b0_2.a(E.d_2.a, Alignment.a_2.l, composer, 48)
        val rowKeyHash = composer.E()
        val rowLocals = composer.z()
        val rowModifier = androidx.compose.ui.e_2.c(composer, modifier)
        // Read once and passed to composer.g for all three nodes.
        val nodeFactory = L0.g_2.a_2.b_6
        // If composer.u() returns null, Z.j_2.g() runs and a NullPointerException ends the call
        // before any node is opened.
        if (composer.u() == null) {
            Z.j_2.g()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        // These three setters and setCompositeKeyHash are fetched once here and reused for the
        // column and box nodes.
        val setMeasurePolicy = L0.g_2.a_2.f_4
        M0.O_2.d(composer, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = L0.g_2.a_2.e_4
        M0.O_2.d(composer, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = L0.g_2.a_2.i
        // The hash is written only when composer.n() is true or composer.h() no longer equals the
        // value read into rowKeyHash, so an unchanged hash is left alone.
        if (composer.n() || composer.h() != rowKeyHash) {
            x.S_2.a(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = L0.g_2.a_2.c_4
        M0.O_2.d(composer, rowModifier, setModifier)

        // Round, bordered and slightly transparent image
        val painter = Q0.e_2.a(2131165514, composer, 0)
        val sized = androidx.compose.foundation.layout.g_2.m(modifier, 35)
        val circle = CircleShape
        // The same CircleShape is used for the clip and the border, so the outline follows the
        // clipped edge.
        val clipped = sized.clip(circle)
        composer.K(41216666)
        // The cast throws ClassCastException if the value held for localColorPalette is not a
        // ColorPalette.
        val palette = composer.e(PassengerTheme.localColorPalette) as ColorPalette
        composer.B()
        // The alpha comes after the border in the chain, so it fades the image but not the
        // tertiary outline.
        z.Y_2.a(
            painter, null, clipped.border(1.dp, palette.tertiary, circle).alpha(0.8f),
            null, null, 0.0f, null, composer, 48, 120
        )
        // The same Dimen8 spacing is reused before the column and again at the column's top.
        val spacing = Dimens.Dimen8
        A7.g_2.a(composer, androidx.compose.foundation.layout.g_2.q(modifier, spacing))

        // Column node
        val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
        val columnKeyHash = composer.E()
        val columnLocals = composer.z()
        val columnModifier = androidx.compose.ui.e_2.c(composer, modifier)
        if (composer.u() == null) {
            Z.j_2.g()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        M0.O_2.d(composer, columnPolicy, setMeasurePolicy)
        M0.O_2.d(composer, columnLocals, setCompositionLocals)
        if (composer.n() || composer.h() != columnKeyHash) {
            x.S_2.a(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        M0.O_2.d(composer, columnModifier, setModifier)
        A7.g_2.a(composer, androidx.compose.foundation.layout.g_2.e(modifier, spacing))

        // Box node holding the loading animation
        val rounded = androidx.compose.foundation.layout.g_2.e(modifier, 32).clip(RoundedCornerShape(Dimens.cornerRadius))
        val background = androidx.compose.foundation.a_2.b(rounded, color, RectangleShape)
        val padding = Dimens.contentPadding
        // The same contentPadding value is passed for both arguments.
        val padded = androidx.compose.foundation.layout.f_2.g(background, padding, padding)
        val boxPolicy = E.j_2.e(Alignment.a_2.e, false)
        val boxKeyHash = composer.E()
        val boxLocals = composer.z()
        val boxModifier = androidx.compose.ui.e_2.c(composer, padded)
        if (composer.u() == null) {
            Z.j_2.g()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        M0.O_2.d(composer, boxPolicy, setMeasurePolicy)
        M0.O_2.d(composer, boxLocals, setCompositionLocals)
        if (composer.n() || composer.h() != boxKeyHash) {
            x.S_2.a(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        M0.O_2.d(composer, boxModifier, setModifier)
        LoadingAnimation(size = 8.dp)
        // Three calls for the three nodes opened above; adding or removing a node needs a matching
        // change here.
        composer.I()
        composer.I()
        composer.I()
    }
}
