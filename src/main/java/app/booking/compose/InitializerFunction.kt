/*
 * Does one of three jobs picked by kind, casting source and the argument to the types that job
 * needs, so a kind paired with the wrong types throws ClassCastException. Kind 0 hands a measurer
 * to setDesignInfo and returns Unit. Kind 1 returns a ChannelScreenViewModel built from
 * ChannelSettings and a saved-state handle taken from CreationExtras. Any other kind reads a
 * PreviousState.
 */
package app.booking.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.async.SendResult
import app.data.ChannelManager
import app.chat5.ChannelScreenViewModel
import app.navigation7.ChannelSettings
import app.state.PreviousState
import chat.channel.screen.DefaultChannelScreenResourceRepository
import layout.constraint.setDesignInfo

class InitializerFunction(private val source: Any?, private val kind: Int): (Any?) -> Any? {

    override fun invoke(semanticsScope: Any?): Any? {
        return when (kind) {
            0 -> {
                setDesignInfo(semanticsScope as SemanticsPropertyReceiver, source as Measurer)
                Unit
            }
            1 -> {
                val extras = semanticsScope as CreationExtras
                val settings = source as ChannelSettings

                ChannelScreenViewModel(
                        DefaultChannelScreenResourceRepository(settings.channelUrl, settings.config),
                        extras.createSavedStateHandle())
            }
            else -> {
                val memory1 = semanticsScope as PreviousState
                // Null when present is false; otherwise the result of getAppSettings2 for the
                // token.
                memory1.takeIf { it.present }?.let {
                    (source as ChannelManager).getAppSettings2(SendResult.Timestamp(it.token))
                }
            }
        }
    }
}
