package app.members.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import channel.ChannelMember as MemberItem

/**
 * The member list's items (`MembersScreenContent`'s list content): each member with the item
 * content, its click and long click. Written from its caller.
 */
class MemberListItems(
    private val membersState: State<List<MemberItem>>,
    private val itemContent: (MemberItem, (MemberItem) -> Unit, (MemberItem) -> Unit, Composer, Int) -> Unit,
    private val onMemberClick: (MemberItem) -> Unit,
    private val onMemberLongClick: (MemberItem) -> Unit,
    private val flags: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val members = membersState.value
        scope.items(members.size) { index ->
            itemContent(members[index], onMemberClick, onMemberLongClick, currentComposer, 0)
        }
    }
}
