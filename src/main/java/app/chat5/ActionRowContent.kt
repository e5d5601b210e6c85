/*
 * Builds a composable lambda that lays out a column with a title above a row of two
 * coloredTextButton calls, using only values captured by the constructor. The column and the row
 * are set up the same way. Each gets a measure policy and reads composer.E() and composer.z(). It
 * then calls composer.g(nodeFactory) when composer.n() is true and composer.A() otherwise, and
 * writes the policy, locals and key hash through M0.O_2.d and x.S_2.a. The first button calls
 * onClick. The second gets a ValueChangeAction built from onValueChange and value.
 */
package app.chat5

import W.v2_2
import W.w2_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.message.FileMessage
import app.attachments.coloredTextButton
import app.theme.PassengerTheme
import app.theme.ColorPalette
import kotlin.jvm.internal.Lambda

class ActionRowContent(
    val flags: Int,
    val value: FileMessage,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val onValueChange: (FileMessage) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The branch below is skipped when the masked bits equal 2 and composer.t() is true; then
        // only composer.w() runs. For example, 6 and 11 = 2 takes the composer.w() path, while 3
        // and 11 = 3 composes the layout.
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            val shape = L.g_2.b(4)
            val clipped = jl.a_2.a(modifier, shape)
            val colors = W.I_2.a_5
            // The column modifier starts from the clipped modifier with a shape from L.g_2.b(4).
            // It is then given the palette's n entry and t0.a1_2.a, and finally 1.0f through
            // g_2.d.
            val columnModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.a_2.b(clipped, (composer.e(colors) as W.H_2).n, t0.a1_2.a),
                1.0f
            )
            val spacing = 12f
            // The same 12f spacing is reused below in the row's padding call, in its first, third
            // and fourth positions.
            val columnArrangement = E.d_2.g(spacing)
            // Column holding the title and the button row
            composer.f(-483455358)
            val centerHorizontally = Alignment.a_2.m
            val columnPolicy = E.s_2.a(columnArrangement, centerHorizontally, composer, 6)
            composer.f(-1323940314)
            val columnKeyHash = composer.E()
            val columnLocals = composer.z()
            val nodeFactory = L0.g_2.a_2.b_6
            val columnContent = J0.D_2.b(columnModifier)
            // A null composer.u() runs Z.j_2.g() and throws a NullPointerException before any node
            // is created.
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
            val setMeasurePolicy = L0.g_2.a_2.f_4
            M0.O_2.d(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = L0.g_2.a_2.e_4
            M0.O_2.d(composer, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = L0.g_2.a_2.i
            // The key hash is written only when composer.n() is true or composer.h() differs from
            // the value read from composer.E() above.
            if (composer.n() || composer.h() != columnKeyHash) {
                x.S_2.a(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            nh.b_2.a(0, columnContent, Z.h1_2(composer), composer, 2058660585)
            val companion = Modifier.a_2.b
            val titlePadding = 24f
            val titleModifier = androidx.compose.foundation.layout.f_2.j(companion, titlePadding, titlePadding, titlePadding, 0.0f, 8)
                .j(HorizontalAlignElement(centerHorizontally))
            val s = Dm.a_2.f(2131952662, composer)
            val j = (composer.e(w2_2.a_5) as v2_2).j
            // The title text is the value Dm.a_2.f returns for its numeric id. It is drawn with
            // the palette's o entry and the j style read from w2_2.a_5.
            W.p2_2.b(s, titleModifier, (composer.e(colors) as W.H_2).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j, composer, 0, 0, 65528)
            val rowPadding = androidx.compose.foundation.layout.f_2.j(companion, spacing, 0.0f, spacing, spacing, 2)
            val endAlignment = Alignment.a_2.o
            // The row uses Alignment.a_2.o, a different value from the title's alignment.
            val rowModifier = rowPadding.j(HorizontalAlignElement(endAlignment))
            val rowArrangement = E.d_2.g(8f)
            // Row holding the two buttons
            composer.f(693286680)
            val rowPolicy = E.b0_2.a(rowArrangement, Alignment.a_2.j, composer, 6)
            composer.f(-1323940314)
            val rowKeyHash = composer.E()
            val rowLocals = composer.z()
            // The row reuses nodeFactory, setMeasurePolicy, setCompositionLocals and
            // setCompositeKeyHash from the column set-up.
            val rowContent = J0.D_2.b(rowModifier)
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
            M0.O_2.d(composer, rowPolicy, setMeasurePolicy)
            M0.O_2.d(composer, rowLocals, setCompositionLocals)
            if (composer.n() || composer.h() != rowKeyHash) {
                x.S_2.a(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            nh.b_2.a(0, rowContent, Z.h1_2(composer), composer, 2058660585)
            val k = Dm.a_2.f(2131952602, composer)
            // Bits 10-12 of flags become bits 4-6. For example, flags = 1024 gives 1024 shr 6 =
            // 16, and 16 and 112 = 16.
            coloredTextButton(k, onClick, Modifier, false, 0L, composer, flags shr 6 and 112, 28)
            val q = Dm.a_2.f(2131952604, composer)
            // Unlike the first button, which passes 0L and the masks flags-derived/28, this one
            // gets the palette's primary color as a Long and the fixed 24576 and 12.
            val buttonColor = (composer.e(PassengerTheme.LocalColorPalette) as ColorPalette).primary.toLong()
            // The ValueChangeAction is built from the FileMessage held by this instance at the
            // time of composition.
            val current = value
            coloredTextButton(q, ValueChangeAction(onValueChange, current), Modifier, false, buttonColor, composer, 24576, 12)
            // Close the row and column groups
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()
        }
    }

}
