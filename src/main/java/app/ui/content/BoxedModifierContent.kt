/*
 * Composable lambda that emits one layout node on the modifier it is given, fades that node by an
 * alpha read from pressedAlpha, and composes HiddenState.styledBox inside it. The graphics-layer
 * block is remembered per state object. The node is then created or reused, its measure policy,
 * locals, key hash and modifier are set, and the styled content is composed as its child before
 * endNode closes it.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import layout.BoxPolicy
import node.ComposerSetter
import androidx.compose.runtime.invalidApplier
import util.NodeReconciler

/**
 * Places the styled content in a box on the given modifier, with the animated alpha applied.
 */
class BoxedModifierContent(
    val pressedAlpha: State<*>,
    val color: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<Modifier, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(realIndex: Modifier, stableColor: Composer, resolvedKeyHash: Int) {
        // When the caller leaves the modifier's bits (mask 6) at zero, the composer compares the
        // modifier: 4 means changed, 2 means same.
        val fKey = if ((resolvedKeyHash and 6) == 0) {
            resolvedKeyHash or (if (stableColor.changed(realIndex)) 4 else 2)
        } else {
            resolvedKeyHash
        }
        // Skipping needs bits 16 and 2 set with the lowest bit clear; a caller passing 0 with an
        // unchanged modifier yields 2, and 2 and 0x13 is 2, not 18, so it composes.
        if ((fKey and 0x13) == 18 && stableColor.skipping) {
            stableColor.skipToGroupEnd()
        } else {
            val animState = pressedAlpha
            val changed = stableColor.changed(animState)
            var block = stableColor.rememberedValue()
            // A new DispatchLambda of kind 0 is made only for a new state object or on first
            // composition, so the layer block stays the same between recompositions.
            if (changed || block == Composer.Empty) {
                block = DispatchLambda(animState, 0)
                stableColor.updateRememberedValue(block)
            }
            val modifier: Modifier = realIndex.graphicsLayer(block as (GraphicsLayerScope) -> Unit)

            val measurePolicy = BoxPolicy.get(Alignment.TopStart, false)

            val compositeKeyHash = stableColor.currentCompositeKeyHash
            val localMap = stableColor.currentCompositionLocalMap
            val modifier1 = stableColor.materialize(modifier)
            val constructor = ComposeUiNode.Constructor

            if (stableColor.applier == null) {
                invalidApplier()
            }
            stableColor.startReusableNode()
            if (stableColor.inserting) {
                stableColor.createNode(constructor)
            } else {
                stableColor.useNode()
            }
            ComposerSetter.set(stableColor, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetter.set(stableColor, localMap, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (stableColor.inserting || stableColor.rememberedValue() != compositeKeyHash) {
                NodeReconciler.apply(compositeKeyHash, stableColor, compositeKeyHash, setCompositeKeyHash)
            }

            ComposerSetter.set(stableColor, modifier1, ComposeUiNode.SetModifier)

            HiddenState.styledBox(color, style, content, stableColor, 0)
            stableColor.endNode()
        }
    }
}
