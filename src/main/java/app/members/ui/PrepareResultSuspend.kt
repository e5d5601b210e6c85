/*
 * Stores the latest channel and member list in the view model's state holders and reports the
 * screen as Ready.
 */
package app.members.ui

import channel.ChannelInfo
import channel.ChannelMember as Member
import state.ScreenState

class PrepareResultSuspend(
    private val viewModel: MembersViewModel
) : suspend (ChannelInfo, List<Member>) -> ScreenState {
    override suspend fun invoke(channel: ChannelInfo, membersList: List<Member>): ScreenState {
        // Both state values are set before Ready is returned, so anything reacting to Ready
        // already sees the new list.
        viewModel.channelState.value = channel
        viewModel.memberListState.value = membersList
        return ScreenState.Ready
    }
}
