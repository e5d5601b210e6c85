/*
 * Composable lambda that emits one layout node on a fresh Modifier whose graphics layer takes its
 * alpha from animState, and composes HiddenState.styledBox inside it with the captured color,
 * style and content. The layer block is a remembered ListItemLambda of kind 0, rebuilt only when
 * the state object changes. The node is then created or reused, configured in a fixed order, and
 * closed with endNode after the child.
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
class ListItemContainer(
    val animState: State<*>,
    val color: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, currentScreen: Int) {
        if ((currentScreen and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentScreen2 = animState

            val changed = composer.changed(currentScreen2)
            var pressed = composer.rememberedValue()

            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the block.
            if (changed || pressed == Composer.Empty) {
                pressed = ListItemLambda(currentScreen2, 0)
                composer.updateRememberedValue(pressed)
            }
            // The cast holds because ListItemLambda of kind 0 takes a GraphicsLayerScope and sets
            // its alpha to the state's number as a float, for example 0.5 for a state holding 0.5.
            val modifier: Modifier = Modifier.graphicsLayer(pressed as (GraphicsLayerScope) -> Unit)

            val measurePolicy = BoxPolicy.get(Alignment.TopStart, false)

            val compositeKeyHash = composer.currentCompositeKeyHash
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
            // Runs only on insertion or when the remembered value differs from the current
            // composite key hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeReconciler.apply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            ComposerSetter.set(composer, modifier1, ComposeUiNode.SetModifier)

            HiddenState.styledBox(color, style, content, composer, 0)
            composer.endNode()
        }
    }
}
