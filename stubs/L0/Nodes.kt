/*
 * Stand-in for Jetpack Compose's ComposeUiNode (androidx.compose.ui.node) under the short name the
 * compiled-form files use (g_2), with its companion's node constructor and setters (a_2), and
 * LayoutModifierNode (A_2) with the measurable it measures (d0_2).
 */
@file:Suppress("unused", "ClassName")

package L0

import androidx.compose.ui.node.ComposeUiNode

interface g_2 : ComposeUiNode {
    object a_2 {
        /** Constructor. */
        @JvmField val b_6 = ComposeUiNode.Constructor
        /** SetModifier. */
        @JvmField val c_4 = ComposeUiNode.SetModifier
        /** SetResolvedCompositionLocals. */
        @JvmField val e_4 = ComposeUiNode.SetResolvedCompositionLocals
        /** SetMeasurePolicy. */
        @JvmField val f_4 = ComposeUiNode.SetMeasurePolicy
        /** SetCompositeKeyHash. */
        @JvmField val i = ComposeUiNode.SetCompositeKeyHash
    }
}

/** A measurable as a layout modifier node sees it. */
interface d0_2 : J0.N_2

/** LayoutModifierNode: [z] measures the wrapped [d0_2] in the scope under the given constraints. */
interface A_2 {
    fun z(scope: J0.v_2, measurable: d0_2, constraints: Long): J0.P_2
}
