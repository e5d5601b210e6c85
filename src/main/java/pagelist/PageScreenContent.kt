/*
 * Scaffold body that picks what to show from uiState. Loading draws loadingContent. A Failure
 * either reroutes to onAuthRequired with the stored route or draws errorContent. Content reads the
 * user list from the view model; an empty list draws emptyContent. Otherwise it reads the channel
 * and the latest change, reacts to a finished or failed change, and then builds a PagedLazyColumn
 * whose rows come from PagedListContent. The selection is shared with the rows, so the rows and
 * the handling of a finished change work on the same set of ids.
 */
package pagelist

import W.N1_2
import Z.V_2
import app.favourite.confirm.ViewModelAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import auth.AuthRequiredException
import channel.ChannelInfo
import kotlin.jvm.internal.Lambda
import pagestate.ChangeState
import pagestate.UiState
import paging.PagedLazyColumn
import users.UserItem

class PageScreenContent(
    val loadingContent: (Composer, Int) -> Unit,
    val viewModel: PageListViewModel,
    val emptyContent: (Composer, Int) -> Unit,
    val selection: SelectedIds,
    val onUserSelect: (String) -> Unit,
    val onAuthRequired: (String) -> Unit,
    val route: String,
    val errorContent: (Throwable, Composer, Int) -> Unit,
    val uiState: MutableState<*>,
    val snackbarState: N1_2,
    val itemContent: (UserItem, Boolean, Boolean, (UserItem) -> Unit, Composer, Int) -> Unit
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // With changed of 0 and unchanged padding, dirty is 2, and 2 and 0x5b is 2 rather than 18,
        // so skipping also needs bit 16 from the caller.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // uiState must hold a UiState or the cast throws; each branch opens its own replaceable
        // group key, so Compose keeps the branches apart when the state moves between them.
        when (val state = uiState.value as UiState) {
            is UiState.Loading -> {
                composer.startReplaceableGroup(1001233825)
                loadingContent(composer, 0)
                composer.endReplaceableGroup()
            }

            is UiState.Content<*> -> {
                composer.startReplaceableGroup(1001233915)
                val userList = i2.b_2.a(viewModel.users(), composer)
                // An empty list stops here, before the channel and change values are read.
                if ((userList.value as List<*>).isEmpty()) {
                    composer.startReplaceableGroup(1001234051)
                    emptyContent(composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1001234104)
                    val channelDetails = i2.b_2.a(viewModel.channelInfo(), composer)
                    val latestChange = i2.b_2.a(viewModel.changes(), composer)
                    val change = latestChange.value as ChangeState
                    // This group is opened whether or not the change is Done or Failed, so the
                    // group layout stays the same across recompositions.
                    composer.startReplaceableGroup(1001234332)
                    if (change is ChangeState.Done) {
                        // A finished change resets the selection and hands the channel back
                        viewModel.onChangeHandled()
                        selection.clear()
                        onUserSelect((channelDetails.value as ChannelInfo).id())
                    } else if (change is ChangeState.Failed) {
                        val message = Dm.a_2.f(2131952689, composer)
                        // The failure path builds a ChangeErrorEffect with the snackbar state, the
                        // message value and the view model.
                        V_2.d(
                            composer,
                            latestChange.value as ChangeState,
                            ChangeErrorEffect(snackbarState, message, viewModel, null)
                        )
                    }
                    composer.endReplaceableGroup()
                    // The padding from the scaffold is applied to the list modifier. The same
                    // selection and channelDetails passed here reach every row.
                    PagedLazyColumn(
                        S0.n_2.a(Modifier.padding(paddingValues), false, ListSemantics.INSTANCE),
                        null, ViewModelAction(viewModel, 1), null, null, false, null, null, null, false,
                        PagedListContent(userList, itemContent, selection, channelDetails),
                        composer, 0, 1018
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }

            is UiState.Failure -> {
                composer.startReplaceableGroup(1001236215)
                val error = state.error
                // An auth failure calls onAuthRequired with the route instead of drawing
                // errorContent.
                if (error is AuthRequiredException) {
                    onAuthRequired(route)
                } else {
                    errorContent(error, composer, 8)
                }
                composer.endReplaceableGroup()
            }

            else -> {
                // Any other state opens and closes an empty group, so nothing is drawn.
                composer.startReplaceableGroup(1001236427)
                composer.endReplaceableGroup()
            }
        }
    }
}
