/*
 * Stand-ins for Jetpack Compose's semantics (androidx.compose.ui.semantics) under the short names
 * the files use: SemanticsPropertyReceiver (C_2), SemanticsModifierKt (n_2), the property setters
 * (y_2: e content description, h test tag; z_2: a invisible to user), SemanticsProperties (t_2).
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
    @JvmField val A = SemanticsProperties.TestTag
}
