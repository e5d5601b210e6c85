/*
 * Keeps the three flags in Compose snapshot state, all starting false, so composables reading
 * isFlagA, isFlagB or isFlagC recompose when a set or reset call changes them.
 */
package app.channelsettings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class FlagStoreImpl : FlagStore {

    /**
     * Private vars keep every write limited to the set and reset calls.
     */
    private var flagA by mutableStateOf(false)
    private var flagB by mutableStateOf(false)
    private var flagC by mutableStateOf(false)

    override val isFlagA: Boolean get() = flagA
    override fun setFlagA() { flagA = true }
    override fun resetFlagA() { flagA = false }

    override val isFlagB: Boolean get() = flagB
    override fun setFlagB() { flagB = true }
    override fun resetFlagB() { flagB = false }

    override val isFlagC: Boolean get() = flagC
    override fun setFlagC() { flagC = true }
    override fun resetFlagC() { flagC = false }
}
