/*
 * Composes the top area of the members screen as a column node. It builds the column's measure
 * policy, creates or reuses the node, and writes the policy, the composition locals and the key
 * hash into it. Then it wraps topContent in SlotContent and bottomContent in TopAppBarContent,
 * each under a fixed key. It passes them together with content, a 12 dp horizontal padding and
 * colours to W.m_2.d. The groups opened here are closed by the call at the end of the branch,
 * which must stay last.
 */
package app.members.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeFlags

class MembersLayout(
    private val content: (Composer, Int) -> Unit,
    private val flags: Int,
    private val topContent: (Composer, Int) -> Unit,
    private val bottomContent: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column holding the top app bar and the optional divider below it
            composer.startReplaceableGroup(-483455358)
            val columnModifier = Modifier
            val measurePolicy = E.s_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = L0.g_2.a_2.b_6
            val skippableUpdate = J0.D_2.b(columnModifier)
            // A composer without an applier runs Z.j_2.g() and then throws a NullPointerException,
            // so no node is started.
            if (composer.applier == null) {
                Z.j_2.g()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is built from the constructor. On later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
            M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
            val setCompositeKeyHash = L0.g_2.a_2.i
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                x.S_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            nh.b_2.a(0, skippableUpdate, Z.h1_2(composer), composer, 2058660585)
            val colors = W.u2_2.b(t0.Y_2.i, composer)
            val modifier = Modifier.padding(horizontal = 12.dp)
            val navigationIcon = h0.b_2.b(2089227534, SlotContent(topContent, flags), composer)
            val actions = h0.b_2.b(-538314633, TopAppBarContent(bottomContent, flags), composer)
            // Flags 0x1c00 give 0x1c00 shr 9 = 14, 14 and 0xe = 14, and with 0xdb0 added the value
            // is 0xdbe.
            W.m_2.d(content, modifier, navigationIcon, actions, null, colors, composer, (flags shr 9 and 0xe) or 0xdb0)
            // In the dark theme no divider is added and the bar is the only child of the column.
            if (!ThemeFlags.isDark) {
                // The value read from the composition local is cast to W.H_2 before its field B is
                // taken. A different type in that local throws ClassCastException.
                W.P_2.a(null, 1f, (composer.consume(W.I_2.a_5) as W.H_2).B, composer, 48, 1)
            }
            L4.a_2.c(composer)
        }
    }
}
