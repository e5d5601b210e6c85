/*
 * Stand-in for Compose's collectIsPressedAsState (androidx.compose.foundation.interaction) under the
 * short name the chat buttons call: the source's pressed state, false until a press is shown.
 */
package Cg

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object a_2 {
    @JvmStatic
    fun b(interactionSource: D.j_2, composer: Composer): MutableState<Boolean> {
        composer.startReplaceableGroup(-1_692_965_168)
        var held = composer.rememberedValue()
        if (held !is MutableState<*>) {
            held = mutableStateOf(false)
            composer.updateRememberedValue(held)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        return held as MutableState<Boolean>
    }
}
