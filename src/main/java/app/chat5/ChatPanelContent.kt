package app.chat5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.content.ContentGroups
import app.graphics.CheckedData
import app.groups.ColumnGroups
import app.keys.KeyHashSetter
import app.material.ChatColors
import app.material.Dividers
import app.material.LocalChatColors
import app.nodes.NodeSetter
import app.runtime.ComposableLambdas
import app.theme.ThemeFlags
import kotlin.jvm.internal.Lambda

class ChatPanelContent(
    val topBar: (Composer, Int) -> Unit,
    val changed: Int,
    val content: (Composer, Int) -> Unit,
    val actions: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Lays out a column holding a top app bar and, in the light theme only, a divider beneath it.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // When no inputs changed and the composer allows skipping, the whole column is left as it
        // was.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // column layout: measure policy, layout node and content group
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // A composer without an applier cannot emit layout nodes, so composition aborts here.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first composition; after that the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy and composition locals are pushed to the node on every pass, and
            // each setter runs only when its value changed.
            NodeSetter.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeSetter.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert, or when it differs from the remembered value, so
            // that saved state stays tied to this position.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashSetter.set(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ContentGroups.begin(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val barColors = Dividers.style(CheckedData.Default, composer)
            // Horizontal padding of 12 dp applies only to the bar, not to the column.
            val barModifier = modifier.padding(horizontal = 12.dp)
            // Index 0 selects the RowScope branch of TopBarOrItemContent for the action slot.
            TopAppBar(
                ComposableLambdas.create(364851286, ContentSlot2(topBar, changed), composer),
                barModifier,
                ComposableLambdas.create(1261082456, ContentSlotWrapper(content, changed), composer),
                ComposableLambdas.create(-912469375, TopBarOrItemContent(actions, changed, 0), composer),
                null,
                barColors,
                composer,
                3510,
            )
            // The divider uses onSurface at 12% alpha and is omitted entirely in the dark theme.
            if (!ThemeFlags.isDark) {
                Divider(
                    null,
                    1.dp,
                    CheckedData.withAlpha(0.12f, (composer.consume(LocalChatColors) as ChatColors).onSurface),
                    composer,
                    48,
                    1,
                )
            }
            // Closes the content, node and column groups opened above.
            ColumnGroups.end(composer)
        }
    }
}
