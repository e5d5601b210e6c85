/*
 * Emits one layout node during composition and composes two things inside it: a call that takes
 * three slot lambdas and, only in the light theme, a second call given 1.dp. The captured topBar,
 * content and actions lambdas are wrapped in ContentSlot2, ContentSlotWrapper and
 * TopBarOrItemContent. All three wrappers get the same changed value, and each extracts its own
 * bits from it. Node setup, meaning the measure policy, the composition locals and the key hash,
 * must finish before any children are composed into the node.
 */
package app.chat5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.theme.ThemeFlags
import kotlin.jvm.internal.Lambda

class ChatPanelContent(
    val topBar: (Composer, Int) -> Unit,
    val changed: Int,
    val content: (Composer, Int) -> Unit,
    val actions: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping.
        // Flags 2 or 6 mask to 2 and can skip, while flags 3 masks to 3 and always runs the body.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // column layout: measure policy, layout node and content group
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val measurePolicy = E.s_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = J0.D_2.b(modifier)
            // A node cannot be emitted without an applier, so a null applier is reported through
            // invalidApplier before any node work starts.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting. On later passes useNode moves onto the
            // existing node, so the same node is kept.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            M0.O_2.d(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            M0.O_2.d(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert, or when it differs from the remembered value. An
            // unchanged recomposition therefore skips the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                x.S_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            nh.b_2.a(0, materializer, Z.h1_2(composer), composer, 2058660585)
            val barColors = W.u2_2.b(t0.Y_2.i, composer)
            // There is 12.dp of padding on each horizontal side, so 24.dp of width in total.
            val barModifier = modifier.padding(horizontal = 12.dp)
            // The three wrappers share the captured changed value but shift it by 18, 21 and 24
            // respectively, so each slot receives its own slice. The fourth argument is null.
            W.m_2.d(
                h0.b_2.b(364851286, ContentSlot2(topBar, changed), composer),
                barModifier,
                h0.b_2.b(1261082456, ContentSlotWrapper(content, changed), composer),
                h0.b_2.b(-912469375, TopBarOrItemContent(actions, changed, 0), composer),
                null,
                barColors,
                composer,
                3510,
            )
            // The extra call is made only when ThemeFlags.isDark is false. It receives 1.dp and a
            // color derived from 0.12f and the consumed onSurface.
            if (!ThemeFlags.isDark) {
                W.P_2.a(
                    null,
                    1.dp,
                    t0.Y_2.b(0.12f, (composer.consume(W.I_2.a_5) as W.H_2).onSurface),
                    composer,
                    48,
                    1,
                )
            }
            L4.a_2.c(composer)
        }
    }
}
