/*
 * Stand-ins for Jetpack Compose's semantics (androidx.compose.ui.semantics) under the short names
 * the files use: SemanticsPropertyReceiver (C_2), SemanticsModifierKt (n_2), the property setters
 * (y_2: e content description, h test tag; z_2: a invisible to user), SemanticsProperties (t_2),
 * CollectionInfo (b_2), CollectionItemInfo (c_2), SemanticsNode (q_2).
 */
@file:Suppress("unused", "ClassName")

package S0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** SemanticsPropertyReceiver: [a] sets a property. */
interface C_2 {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
    fun <T> a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
}

/** SemanticsModifierKt: [a] semantics(modifier, mergeDescendants, properties). */
object n_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        @Suppress("UNCHECKED_CAST")
        modifier.then(SemanticsModifier(mergeDescendants, SemanticsConfiguration().also { (properties as Function1<C_2, Any?>).invoke(it) }))
}

/** SemanticsPropertiesKt setters. */
object y_2 {
    /** contentDescription. */
    @JvmStatic
    fun e(receiver: C_2, value: String) = receiver.set(SemanticsProperties.ContentDescription, value)

    /** testTag. */
    @JvmStatic
    fun h(receiver: C_2, value: String) = receiver.set(SemanticsProperties.TestTag, value)
}

/** invisibleToUser. */
object z_2 {
    @JvmStatic
    fun a(receiver: C_2) = receiver.set(SemanticsProperties.InvisibleToUser, Unit)
}

/** SemanticsProperties under its short name. */
object t_2 {
    @JvmField val i_3 = SemanticsProperties.InvisibleToUser
    @JvmField val A = SemanticsProperties.Selected
    @JvmField val e_4 = SemanticsProperties.SelectableGroup
    @JvmField val f_4 = SemanticsProperties.CollectionInfo
    @JvmField val g_4 = SemanticsProperties.CollectionItemInfo
}

/** CollectionInfo: [a] rows and [b] columns, negative for a lazy list that does not know them. */
class b_2(@JvmField val a: Int, @JvmField val b: Int)

/** CollectionItemInfo: an item's row and column, with their spans. */
class c_2(val rowIndex: Int, val rowSpan: Int, val columnIndex: Int, val columnSpan: Int)

/**
 * SemanticsNode: its layout node [c], its configuration ([i]), its parent ([j]), its bounds ([e]),
 * and ([h]) its children. The stand-in's composition builds no semantics nodes.
 */
class q_2(
    @JvmField val c: androidx.compose.ui.node.LayoutNode,
    private val configuration: SemanticsConfiguration,
    private val parent: q_2?,
    private val bounds: s0.e_2
) {
    private val children = ArrayList<q_2>()

    init {
        parent?.children?.add(this)
    }

    fun i(): SemanticsConfiguration = configuration
    fun j(): q_2? = parent
    fun e(): s0.e_2 = bounds

    companion object {
        @JvmStatic
        fun h(node: q_2, includeReplaced: Boolean, flags: Int): List<q_2> = node.children
    }
}
