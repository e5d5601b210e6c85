package app.members.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import channel.ChannelMember as MemberItem

/**
 * The members screen's view model as its contents call it (`MembersScreenContent`, `ErrorContent`):
 * the member list, the next page, a new try after an error. Written from its callers.
 */
abstract class BaseMembersViewModel : ViewModel() {
    abstract fun memberList(): StateFlow<List<MemberItem>>

    abstract fun loadMore()

    abstract fun retry()
}
