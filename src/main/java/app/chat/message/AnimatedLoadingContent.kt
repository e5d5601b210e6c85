package app.chat.message

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import animation.NodeReconciler
import composition.ComposerErrors
import draw.DrawModifier
import effects.AlphaModifier
import foundation.Borders
import foundation.ImageContainer
import graphics.RectangleShapes
import androidx.compose.foundation.layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import app.ui.components2.LoadingAnimation
import node.ComposeNodeApplier
import resources.PainterResources
import shape.RoundedShapes
import spacing.SpacerLayout
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import updater.ComposerSetter

/**
 * Row with a round image next to a column that holds a rounded box in [color]
 * showing the loading animation.
 */
class AnimatedLoadingContent(private val color: Long) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * Emits three nested layout nodes (row, column, box) and closes them in reverse order, so
     * every node start must be matched by one closing call at the end.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier.a_2.b

        // Row node
        val rowPolicy = RowLayout.measurePolicy(Arrangement.a, Alignment.a_2.l, composer, 48)
        val rowKeyHash = composer.E()
        val rowLocals = composer.z()
        val rowModifier = androidx.compose.ui.e_2.c(composer, modifier)
        val nodeFactory = ComposeNodeApplier.nodeFactory
        // A missing applier means this composable runs outside a node-building composition, so it
        // fails fast before any node is created.
        if (composer.u() == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.s()
        // A new node is created only on first composition; on recomposition the existing node is
        // reused and only changed properties are set.
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        val setMeasurePolicy = ComposeNodeApplier.setMeasurePolicy
        ComposerSetter.set(composer, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeNodeApplier.setCompositionLocals
        ComposerSetter.set(composer, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = ComposeNodeApplier.setCompositeKeyHash
        // The key hash is written on first insert, or later only when it differs from the value
        // already stored on the node.
        if (composer.n() || composer.h() != rowKeyHash) {
            NodeReconciler.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeNodeApplier.setModifier
        ComposerSetter.set(composer, rowModifier, setModifier)

        // Round, bordered and slightly transparent image
        val painter = PainterResources.painterResource(2131165514, composer, 0)
        val sized = androidx.compose.foundation.layout.g_2.m(modifier, 35)
        val circle = RoundedShapes.circle
        val clipped = DrawModifier.clip(sized, circle)
        // The palette read is wrapped in its own replaceable group so the theme lookup keeps a
        // stable slot position across recompositions.
        composer.K(41216666)
        val palette = composer.e(PassengerTheme.localColorPalette) as ColorPalette
        composer.B()
        // The border is drawn on the already-clipped modifier with the same circle shape, so the
        // 1-unit outline follows the round edge before alpha 0.8 fades both.
        ImageContainer.image(
            painter, null, AlphaModifier.alpha(Borders.border(clipped, 1, palette.tertiary, circle), 0.8f),
            null, null, 0.0f, null, composer, 48, 120
        )
        val spacing = Dimens.Dimen8
        SpacerLayout.spacer(composer, androidx.compose.foundation.layout.g_2.q(modifier, spacing))

        // Column node
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.c, Alignment.a_2.m, composer, 0)
        val columnKeyHash = composer.E()
        val columnLocals = composer.z()
        val columnModifier = androidx.compose.ui.e_2.c(composer, modifier)
        // Same applier check and create-or-reuse sequence as the row, repeated for the nested
        // column node.
        if (composer.u() == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        ComposerSetter.set(composer, columnPolicy, setMeasurePolicy)
        ComposerSetter.set(composer, columnLocals, setCompositionLocals)
        if (composer.n() || composer.h() != columnKeyHash) {
            NodeReconciler.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.set(composer, columnModifier, setModifier)
        SpacerLayout.spacer(composer, androidx.compose.foundation.layout.g_2.e(modifier, spacing))

        // Box node holding the loading animation
        val rounded = DrawModifier.clip(
            androidx.compose.foundation.layout.g_2.e(modifier, 32),
            RoundedShapes.rounded(Dimens.cornerRadius)
        )
        val background = androidx.compose.foundation.a_2.b(rounded, color, RectangleShapes.rectangle)
        val padding = Dimens.contentPadding
        // Padding is applied after the background, so the colored area includes the padding around
        // the animation.
        val padded = androidx.compose.foundation.layout.f_2.g(background, padding, padding)
        val boxPolicy = BoxLayout.measurePolicy(Alignment.a_2.e, false)
        val boxKeyHash = composer.E()
        val boxLocals = composer.z()
        val boxModifier = androidx.compose.ui.e_2.c(composer, padded)
        // Same node-emission sequence as above, repeated for the box that holds the animation.
        if (composer.u() == null) {
            ComposerErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.s()
        if (composer.n()) {
            composer.g(nodeFactory)
        } else {
            composer.A()
        }
        ComposerSetter.set(composer, boxPolicy, setMeasurePolicy)
        ComposerSetter.set(composer, boxLocals, setCompositionLocals)
        if (composer.n() || composer.h() != boxKeyHash) {
            NodeReconciler.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.set(composer, boxModifier, setModifier)
        LoadingAnimation.render(0L, 8, 0, 0.0f, composer, 48, 13)
        // Closes the box, column and row nodes in that order; removing one leaves the composer's
        // group stack unbalanced.
        composer.I()
        composer.I()
        composer.I()
    }
}
