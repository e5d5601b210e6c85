/*
 * Holds every input of the members screen: navigation, channel URL, callbacks, view model, input
 * handler and all content slots. When invoked, it hands them unchanged, along with the composer,
 * to MembersScreenUi.show. The incoming changed value is never read, so each call composes the
 * screen again and does not skip. Before being passed on, the stored flags get their lowest bit
 * set, so 4 becomes 5.
 */
package app.members.ui

import W.N1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import channel.ChannelMember as MemberItem
import screen.MembersScreenUi

class MembersScreen(
    private val navController: NavController?,
    private val channelUrl: String,
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val onInvite: () -> Unit,
    private val onChannelUrl: (String) -> Unit,
    private val onMemberAction: (MemberItem) -> Unit,
    private val onMemberLongAction: (MemberItem) -> Unit,
    private val inputHandler: N1_2,
    private val viewModel: BaseMembersViewModel,
    private val topBar: (() -> Unit, () -> Unit, Composer, Int) -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val errorContent: (Throwable, Composer, Int) -> Unit,
    private val bottomContent: (Composer, Int) -> Unit,
    private val itemsContent: (
        MemberItem,
        (MemberItem) -> Unit,
        (MemberItem) -> Unit,
        Composer,
        Int
    ) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * The argument order must match MembersScreenUi.show exactly, because several neighbouring
     * parameters share the same function type and would still compile if swapped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        MembersScreenUi.show(
            navController,
            channelUrl,
            modifier,
            onBack,
            onInvite,
            onChannelUrl,
            onMemberAction,
            onMemberLongAction,
            inputHandler,
            viewModel,
            topBar,
            content,
            errorContent,
            bottomContent,
            itemsContent,
            composer,
            flags or 1
        )
    }
}
