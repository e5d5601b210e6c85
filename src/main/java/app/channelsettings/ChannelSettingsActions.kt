/*
 * Declares what a channel settings screen can observe and do: a loading snapshot flow, one result
 * flow each for updates, push-trigger choice and leaving, and actions that start or reset those
 * operations.
 */
package app.channelsettings

import channel.EmptyChannelSnapshot
import app.channel.group.GroupChannel
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import state.ChannelStateContract
import state.ReactionState

interface ChannelSettingsActions : ChannelStateContract {

    val loadingState: StateFlow<EmptyChannelSnapshot>
    val updateState: StateFlow<ReactionState>
    val pushTriggerState: StateFlow<ReactionState>
    val leaveState: StateFlow<ReactionState>

    fun updateCoverImage(file: File)
    fun updateChannelName(name: String)
    fun resetUpdateState()
    fun setMyPushTriggerOption(option: GroupChannel.PushTriggerOption)
    fun resetPushTriggerOption()
    fun leaveChannel()
    fun resetLeaveState()
}
