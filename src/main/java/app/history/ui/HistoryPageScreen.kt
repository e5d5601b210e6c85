/*
 * Renders the history page from the view model's LiveData flags as one of four states: a loading
 * indicator, an empty-state image and text, an error title and subtitle, or a scrolling list of
 * cards. The flags are checked in a fixed priority, so an earlier branch hides the later ones.
 * HistoryList reports to fetchNextPage whether the list can still scroll forward. Each card passes
 * its own index to the item's onItemSelected callback when tapped.
 */
@file:JvmName("HistoryPageScreen")

package app.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.coupon.model.EmptyModel as PersonInviteAction
import app.coupon.model.AddressInfoCellModel as ReactionState
import historylist.page.ChallengeFragmentBase
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.AddressInfoListItem as HistoryItemCard
import app.ui.components2.LoadingBox as LoadingIndicator
import app.ui.components2.PainterLabel
import app.ui.components2.TitleSubtitle
import modifiers.outlinedBorder

@Composable
fun HistoryPage(viewModel: ChallengeFragmentBase, onContentLoaded: () -> Unit) {
    // Each flag starts as false until its LiveData emits, so while all four are false no branch
    // draws anything.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val hasContent by viewModel.stateSuccess.observeAsState(false)
    val isEmpty by viewModel.stateEmpty.observeAsState(false)
    val isError by viewModel.stateError.observeAsState(false)
    val emptyState by viewModel.getState().observeAsState()
    PassengerTheme(false) {
        // If isLoading and hasContent are both true, only the loading indicator is shown, because
        // this branch is checked first.
        if (isLoading) {
            LoadingIndicator(Modifier.fillMaxSize().padding(vertical = Dimens.Dimen24Fourth))
        } else if (isEmpty) {
            // The page's own empty-state model; nothing is drawn while it is still null.
            val pia: PersonInviteAction? = emptyState
            if (pia != null) {
                PainterLabel(
                    Modifier.fillMaxSize(),
                    painterResource(pia.drawableId),
                    pia.text
                )
            }
        } else if (isError) {
            // The error branch shows only TitleSubtitle with a full-size modifier and takes no
            // message from the view model.
            TitleSubtitle(Modifier.fillMaxSize())
        } else if (hasContent) {
            // The items are observed only while the content branch is composed, and they start as
            // an empty list before the first emission.
            val items by viewModel.cellModelsLiveData.observeAsState(emptyList())
            HistoryList(
                Modifier.padding(start = Dimens.Dimen8Alias, top = Dimens.Dimen16Second, end = Dimens.Dimen8Alias),
                items,
                viewModel::fetchNextPage
            )
            // The key is a constant, so onContentLoaded runs once each time this branch enters
            // composition, and again if the page leaves the content state and later returns to it.
            LaunchedEffect(true) {
                onContentLoaded()
            }
        }
    }
}

@Composable
fun HistoryList(modifier: Modifier, list: List<ReactionState>, function: (Boolean) -> Unit) {
    // The remembered state keeps the scroll position across recompositions, and it is also the key
    // that restarts the effect below.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimens.Dimen8Alias)
    ) {
        itemsIndexed(list) { index, item ->
            HistoryItem(index, item)
        }
    }
    // Tells the caller whether the end of the list has been reached, so the next page can be requested
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the value changes. A list short enough to fit on screen
        // therefore sends true at once, without any scrolling, and a long list sends true when the
        // bottom is reached and false when it is scrolled back up.
        snapshotFlow { !listState.canScrollForward }
            .collect { function(it) }
    }
}

@Composable
fun HistoryItem(index: Int, item: ReactionState) {
    // The border color and surface color are read from the current theme on every composition of
    // the card.
    val borderColor = PassengerTheme.shapeDefault.current.outline
    val borderShape = RoundedCornerShape(Dimens.Dimen10)
    RoundedCornerShape(Dimens.Dimen16Copy)
    RoundedCornerShape(Dimens.Dimen20Alias)
    // clickable is applied before padding, so a tap on the padded margin also selects the item.
    // When onItemSelected is null, the click does nothing.
    HistoryItemCard(
        Modifier
            .outlinedBorder(1, borderColor, borderShape)
            .background(PassengerTheme.shapeDefault.current.surface, RectangleShape)
            .clickable(enabled = true) { item.onItemSelected?.invoke(index) }
            .padding(Dimens.Dimen24Copy, Dimens.Dimen24Second, Dimens.ItemPaddingEnd, Dimens.ItemPaddingBottom),
        item
    )
}
