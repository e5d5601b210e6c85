/*
 * Composable lambda that emits one layout node tagged with the layout id "Container" and composes
 * content directly inside it. It creates the node on first composition or reuses it afterwards. It
 * then sets the measure policy, composition locals, key hash and materialized modifier before the
 * child runs, and closes the node with endNode.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda
import layout.BoxPolicy
import node.ComposerSetter
import androidx.compose.runtime.invalidApplier
import util.NodeReconciler

/**
 * Places the content in a box with the layout id "Container" that propagates min constraints.
 */
class ContainerContent(
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, realChanged: Int) {
        if ((realChanged and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.layoutId("Container")
            // The true flag is the one difference from the other box policies in this package,
            // which pass false.
            val measurePolicy = BoxPolicy.get(Alignment.TopStart, true)

            val currentCompositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor

            // Without an applier the node cannot be created, so invalidApplier is called first.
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
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                NodeReconciler.apply(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }

            ComposerSetter.set(composer, modifier1, ComposeUiNode.SetModifier)

            // content is called with 0 flags, which gives it no change information.
            content.invoke(composer, 0)

            composer.endNode()
        }
    }
}
