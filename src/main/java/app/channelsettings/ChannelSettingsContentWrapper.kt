/*
 * Wraps a ChannelEditMenuItem call with its stored arguments as a two-argument composable.
 */
package app.channelsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

class ChannelSettingsContentWrapper(
    val itemIndex: Int,
    val changedFlags: Int,
    val modifier: Modifier,
    val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores intValue and sends changedFlags with bit 0 set, so 6 becomes 7.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        ChannelEditMenuItem(
            itemIndex,
            changedFlags or 1,
            composer,
            modifier,
            onClick
        )
    }
}
