/*
 * Stand-in for Jetpack Compose's Spacer (androidx.compose.foundation.layout) under the name some
 * compiled-form files call it by.
 */
package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerNs {
    @JvmStatic
    fun place(composer: Composer, modifier: Modifier) = A7.g_2.a(composer, modifier)
}
