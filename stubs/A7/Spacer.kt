/*
 * Stand-in for Jetpack Compose's Spacer (androidx.compose.foundation.layout) under the short name
 * the compiled-form files call it by: g_2.a emits an empty node.
 */
@file:Suppress("unused", "ClassName")

package A7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object g_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = androidx.compose.ui.layout.emitLayout(composer, modifier, null, "Spacer", null)
}
