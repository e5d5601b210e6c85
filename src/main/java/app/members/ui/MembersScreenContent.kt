/*
 * Chooses the body of the members screen from the current ScreenState and wraps each branch in its
 * own replaceable group. Loading shows loadingContent. Failed either reports the channel URL or
 * shows errorContent. Ready reads the view model's member list through i2.b_2.a, shows
 * emptyContent for an empty list, and otherwise shows a padded BottomSheetContainer. That
 * container asks the view model to load more and draws a remembered MemberListItems built from the
 * list state, the item slot and both click callbacks.
 */
package app.members.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import exception.ChannelLeftException as ChannelUnavailableException
import channel.ChannelMember as MemberItem
import state.ScreenState
import app.chat6.ChatUiHelpers

class MembersScreenContent(
    private val loadingContent: (Composer, Int) -> Unit,
    private val viewModel: BaseMembersViewModel,
    private val emptyContent: (Composer, Int) -> Unit,
    private val itemContent: (
        MemberItem,
        (MemberItem) -> Unit,
        (MemberItem) -> Unit,
        Composer,
        Int
    ) -> Unit,
    private val onMemberClick: (MemberItem) -> Unit,
    private val onMemberLongClick: (MemberItem) -> Unit,
    private val onMessage: (String) -> Unit,
    private val channelUrl: String,
    private val errorContent: (Throwable, Composer, Int) -> Unit,
    private val state: MutableState<ScreenState>,
    private val flags: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the low bits carry no padding information, the composer is asked whether
        // paddingValues changed: 4 is added if it did, 2 if not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Changed 0x10 with unchanged padding gives dirty 0x12 = 18, and 18 and 0x5b = 18, so a
        // skipping composer skips. Changed 0 gives 2, which composes.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading state.value here ties this composition to the state, so a new ScreenState
            // recomposes and picks another branch.
            when (val currentState = state.value) {
                is ScreenState.Loading -> {
                    composer.startReplaceableGroup(-1473255271)
                    loadingContent(composer, 0)
                    composer.endReplaceableGroup()
                }

                is ScreenState.Ready -> {
                    composer.startReplaceableGroup(-1473255181)
                    val viewModel = viewModel
                    val membersState = i2.b_2.a(viewModel.memberList(), composer)
                    // The state value is treated as a List, and only its emptiness decides between
                    // emptyContent and the list.
                    if ((membersState.value as List<*>).isEmpty()) {
                        composer.startReplaceableGroup(-1473255048)
                        emptyContent(composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        // Show the list of members
                        composer.startReplaceableGroup(-1473254995)
                        val modifier = Modifier.padding(paddingValues)
                        // The load-more lambda is not remembered, so each composition creates a
                        // fresh one.
                        val onLoadMore = { viewModel.loadMore() }
                        // The list content is rebuilt when any of these four keys reports a
                        // change. Flags is not a key, so a change in flags alone keeps the
                        // remembered instance.
                        val keys = arrayOf<Any?>(membersState, itemContent, onMemberClick, onMemberLongClick)
                        composer.startReplaceableGroup(-568225417)
                        var invalid = false
                        for (key in keys) {
                            // Using or rather than || makes composer.changed run for every key, so
                            // each key's stored comparison value is updated even after one has
                            // already changed.
                            invalid = invalid or composer.changed(key)
                        }
                        var listContent = composer.rememberedValue()
                        // Composer.Empty marks the first composition, when nothing has been
                        // remembered yet.
                        if (invalid || listContent === Composer.Empty) {
                            listContent = MemberListItems(membersState, itemContent, onMemberClick, onMemberLongClick, flags)
                            composer.updateRememberedValue(listContent)
                        }
                        composer.endReplaceableGroup()
                        // The remembered value is cast to a LazyListScope extension, so
                        // MemberListItems must implement that function type or the cast throws.
                        @Suppress("UNCHECKED_CAST")
                        ChatUiHelpers.BottomSheetContainer(
                            modifier, onLoadMore = onLoadMore,
                            content = listContent as LazyListScope.() -> Unit
                        )
                        // Closes the inner list group opened for the non-empty case, before the
                        // outer Ready group is closed, keeping the groups nested.
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }

                is ScreenState.Failed -> {
                    composer.startReplaceableGroup(-1473254219)
                    val error = currentState.error
                    // An unavailable channel is reported through the callback instead of the error content
                    if (error is ChannelUnavailableException) {
                        // The callback runs during composition, so every recomposition while the
                        // state stays Failed with this error calls it again.
                        onMessage(channelUrl)
                    } else {
                        // The error is passed with a fixed changed value of 8.
                        errorContent(error, composer, 8)
                    }
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any other state emits an empty group, so the group structure still has an
                    // entry for this branch.
                    composer.startReplaceableGroup(-1473254007)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
