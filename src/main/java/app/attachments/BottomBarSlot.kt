package app.attachments

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object BottomBarSlot : Lambda<Unit>(3), Function3<W.B1_2, Composer, Int, Unit> {
    /**
     * Slot that passes its [W.B1_2] argument to [ResultToast].
     *
     * @param currentNode Bar content node
     * @param composer Compose runtime for UI state
     * @param flags Slot content restart flags
     */

    override fun invoke(
        currentNode: W.B1_2,
        composer: Composer,
        flags: Int,
    ) {
        var result = flags
        // Compares the node only when the caller left its slot unknown: 4 if it changed, 2 if not.
        if (flags and 0xE == 0) {
            val result2 = if (composer.J(currentNode)) {
                4
            } else {
                2
            }
            result = flags or result2
        }
        // 0x12 is the unchanged pattern; any other value, or a composer that refuses to skip,
        // draws the toast.
        if (result and 0x5B xor 0x12 != 0 || !composer.t()) {
            // The toast, called in source form, shows the node's data.
            ResultToast(currentNode)
        } else {
            composer.w()
        }
    }
}
