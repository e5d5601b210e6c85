/*
 * Stand-in for Compose's scroll helpers (androidx.compose.foundation.ScrollKt) under the short name
 * the compiled-form files use: rememberScrollState (c) and verticalScroll (d).
 */
@file:Suppress("ClassName")

package j0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun c(composer: Composer): ScrollState = rememberScrollState()

    @JvmStatic
    fun d(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
