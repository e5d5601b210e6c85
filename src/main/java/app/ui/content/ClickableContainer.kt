/*
 * Composable lambda that emits one layout node on a fresh Modifier, fades it by the alpha in
 * animState, and composes HiddenState.styledBox as its child. It remembers a RouteLambda of kind 0
 * as the graphics-layer block, keyed on the state object. It then creates or reuses the node, sets
 * its measure policy, locals, key hash and modifier, and composes the child between
 * startReusableNode and endNode.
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
 * Places the styled content in a box whose alpha follows [animState].
 */
class ClickableContainer(
    val animState: State<*>,
    val color: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, currentScreen: Int) {
        // Skips only when the two low bits of the flags read exactly 2 and the composer allows
        // skipping; otherwise it composes.
        if ((currentScreen and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentScreen2 = animState

            val force = composer.changed(currentScreen2)
            var advanceList = composer.rememberedValue()

            // The block is rebuilt only for a new state object or an empty slot; because it reads
            // the state inside graphicsLayer, alpha changes reach the layer without rebuilding the
            // block.
            if (force || advanceList == Composer.Empty) {
                advanceList = RouteLambda(currentScreen2, 0)
                composer.updateRememberedValue(advanceList)
            }
            val modifier: Modifier = Modifier.graphicsLayer(advanceList as (GraphicsLayerScope) -> Unit)

            val measurePolicy = BoxPolicy.get(Alignment.TopStart, false)

            val currentCompositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor

            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is passed on only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                NodeReconciler.apply(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash, setCompositeKeyHash
                )
            }
            ComposerSetter.set(composer, modifier1, ComposeUiNode.SetModifier)

            HiddenState.styledBox(color, style, content, composer, 0)

            composer.endNode()
        }
    }
}
