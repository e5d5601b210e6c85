/*
 * Stand-in for an outlined Jetpack Compose modifier step (androidx.compose.foundation.layout) under
 * the short name the compiled-form toolbar calls (Nc.e_2.a): the modifier with its start offset as
 * start padding. Nothing is measured.
 */
@file:Suppress("unused", "ClassName")

package Nc

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    fun a(modifier: Modifier, start: Float, composer: Composer, base: Modifier, fraction: Float): Modifier =
        modifier.padding(start = Dp(start))
}
