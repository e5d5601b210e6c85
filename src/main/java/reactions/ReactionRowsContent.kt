/*
 * Lays out a message's recipients in groups of four inside an outer node, with one marker item
 * appended. The outer node and each group's inner node are opened by the same sequence of group
 * keys, policy, local map and key-hash update. Each is closed by NodeGroups.endNode, inner before
 * outer. MentionEntry items go to reactionContent and all others to fallbackContent, with flags
 * cut from the stored changed value.
 */
package reactions

import E.b0_2
import Z.G0_2
import Z.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import keyhash.KeyHash
import kotlin.jvm.internal.Lambda
import app.message.MessageItem
import nodecontent.NodeContent
import nodegroups.NodeGroups
import reactions2.MentionEntry
import spacing.Gaps

// ═══════════════════════════════════════════════════════════════════════════
//  ReactionRowsContent: lays out the reactions of a message in rows of four,
//  followed by one trailing fallback item
// ═══════════════════════════════════════════════════════════════════════════

class ReactionRowsContent(
    val reactions: MessageItem,
    val reactionContent: Function3<MentionEntry, Composer, Int, Unit>,
    val changed: Int,
    val fallbackContent: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Bits 0xb equal to 2 together with composer.t() take the composer.w() path; flags 0 or 3
        // always lay out.
        if ((flags and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val spacing = 8f
            val columnModifier = androidx.compose.foundation.layout.f_2.f(Modifier, spacing)
            composer.f(-483455358)
            val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
            composer.f(-1323940314)
            val currentCompositeKeyHash = composer.E()
            val localMap: G0_2 = composer.z()
            var setterBlock = L0.g_2.a_2.b_6
            val measureBlock = J0.D_2.b(columnModifier)
            if (composer.u() == null) Z.j_2.g()
            composer.s()
            if (composer.n()) composer.g(setterBlock) else composer.A()
            M0.O_2.d(composer, columnPolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
            var applyBlock = L0.g_2.a_2.i
            if (composer.n() || composer.h() != currentCompositeKeyHash) {
                KeyHash.applyCompositeKeyHash(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    applyBlock,
                )
            }
            measureBlock.invoke(h1_2(composer), composer, 0)
            composer.f(2058660585)
            // All reactions plus one marker item that is drawn by the fallback content
            val rowItems =
                buildList<Any> {
                    addAll(reactions.recipients)
                    add(true)
                }
            rowItems.chunked(4).forEachIndexed { rowIndex, row ->
                composer.f(-329497229)
                // Every group after the first is preceded by a gap built from the same 8f spacing
                // given to the outer modifier.
                if (rowIndex >= 1) {
                    Gaps.addGap(composer, androidx.compose.foundation.layout.g_2.e(Modifier, spacing))
                }
                composer.H()
                composer.f(693286680)
                val rowPolicy = b0_2.a(E.d_2.a, Alignment.a_2.j, composer, 0)
                composer.f(-1323940314)
                val rowKeyHash = composer.E()
                val rowLocalMap: G0_2 = composer.z()
                val rowSetterBlock = L0.g_2.a_2.b_6
                val rowMeasureBlock = J0.D_2.b(Modifier)
                if (composer.u() == null) Z.j_2.g()
                composer.s()
                if (composer.n()) composer.g(rowSetterBlock) else composer.A()
                M0.O_2.d(composer, rowPolicy, L0.g_2.a_2.f_4)
                M0.O_2.d(composer, rowLocalMap, L0.g_2.a_2.e_4)
                val rowApplyBlock = L0.g_2.a_2.i
                if (composer.n() || composer.h() != rowKeyHash) {
                    KeyHash.applyCompositeKeyHash(
                        rowKeyHash,
                        composer,
                        rowKeyHash,
                        rowApplyBlock,
                    )
                }
                NodeContent.emitContent(0, rowMeasureBlock, h1_2(composer), composer, 2058660585)
                row.forEachIndexed { itemIndex, item ->
                    composer.f(1951060738)
                    // Each item after the first in a group gets a 4f gap before it, so a full
                    // group of four has three gaps.
                    if (itemIndex >= 1) {
                        Gaps.addGap(composer, androidx.compose.foundation.layout.g_2.q(Modifier, 4f))
                    }
                    composer.H()
                    // A recipient that is not a MentionEntry also goes to fallbackContent; each
                    // branch uses its own group key.
                    if (item is MentionEntry) {
                        composer.f(1173445610)
                        // Bits 19 to 21 of changed move to bits 4 to 6, and bit 3 is forced on:
                        // changed 0x100000 gives 0x20 or 8, which is 40.
                        reactionContent.invoke(item, composer, changed shr 15 and 0x70 or 8)
                        composer.H()
                    } else {
                        composer.f(1173445735)
                        // Bits 22 to 24 of changed become bits 1 to 3, and all other bits are
                        // dropped; changed 0x400000 gives 2.
                        fallbackContent.invoke(composer, changed shr 21 and 0xe)
                        composer.H()
                    }
                }
                // Ends this group's node before the next group starts; the endNode after the loop
                // closes the outer node.
                NodeGroups.endNode(composer)
            }
            NodeGroups.endNode(composer)
        }
    }
}
