/*
 * Renders a favourites list in Compose. The screen entry observes the view model's rows as
 * LiveData state and passes them, with fixed toolbar flags, to FavouriteList. FavouriteList places
 * a lazy column inside the app toolbar scaffold and picks a row per entry by type: item models
 * become swipeable rows, action models become tappable header rows, and any other type draws
 * nothing. Each row gets its index and whether it is last, so dividers appear between rows but not
 * after the final one. Taps leave through callbacks: headers call the model's onSelect, item rows
 * call onSelect with the index, and the swipe action calls onItemSelected with the index.
 */
package app.favourites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.ui.theme.appColors
import androidx.compose.runtime.livedata.observeAsState
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.theme.Dimens
import app.theme.iconTint
import androidx.compose.ui.semantics.semantics
import app.ui.semantics.ModifierHelper.clearAndSetContentDescription as accessibilityLabel
import app.ui.semantics.ModifierHelper.hideFromAccessibility as iconSemantics
import app.ui.toolbar.AppToolbarScaffold
import app.favourites.ui.FavouriteListModel as FavouriteListEntry

/**
 * Recomposes whenever rows emits a new list. The three booleans passed below are expanded,
 * allSelected and enabled, in that order.
 */
@Composable
fun FavouriteListScreen(viewModel: FavouritesListViewModel) {
    // The list is empty until the view model's rows first emit. The view model has no expanded or
    // multi-select state, so the toolbar stays in its plain form.
    val list by viewModel.rows.observeAsState(emptyList())

    // The toolbar close icon dismisses the screen, while a tap on the revealed swipe action calls
    // onItemSelected with the row index.
    FavouriteList(false, false, true, { viewModel.requestDismiss() }, { viewModel.onItemSelected(it) }, list)
}

/**
 * Holds no state of its own, so callers decide the toolbar flags. onDelete is bound only to the
 * toolbar navigation icon's click, never to a row.
 */
@Composable
fun FavouriteList(
    expanded: Boolean,
    allSelected: Boolean,
    enabled: Boolean,
    onDelete: () -> Unit,
    onItemSelected: (Int) -> Unit,
    items: List<FavouriteListEntry>
) {
    val backgroundColor = PassengerTheme.colors.background
    AppToolbarScaffold(
        expanded = expanded,
        allSelected = allSelected,
        enabled = enabled,
        toolbarModel = ToolbarModel(
            title = stringResource(id = R.string.favourites_title),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_close_24,
                contentDescription = stringResource(id = R.string.content_description_close),
                onClick = onDelete
            )
        ),
        backgroundColor = backgroundColor
    ) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias)
        ) {
            // Rows are identified by position only, so composition state held inside a row follows
            // the index rather than the entry when the list changes.
            items(items.size) { index ->
                val item = items[index]
                // lastIndex is size minus one. In a three-entry list only index 2 is last and
                // drops its divider. The check covers both row types, so a trailing header also
                // has no divider.
                val isLast = index == items.lastIndex
                // An entry of neither subtype is skipped and takes no space, but it still counts
                // for indices and for isLast. If such an entry comes last, the visible row before
                // it keeps its divider.
                if (item is FavouriteListItemModel) {
                    FavouriteSwipeItem(item, index, isLast, onItemSelected)
                } else if (item is FavouriteListActionModel) {
                    FavouriteHeader(item, isLast)
                }
            }
        }
    }
}

@Composable
fun FavouriteHeader(header: FavouriteListActionModel, isLast: Boolean) {
    // The whole column is the tap target, and onSelect is called with no arguments, unlike item
    // rows.
    Column(
        modifier = Modifier
            .background(PassengerTheme.colors.background, RectangleShape)
            .fillMaxWidth()
            .clickable { header.onSelect() }
    ) {
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_checked_no_border),
                contentDescription = header.title,
                modifier = Modifier.size(Dimens.Dimen32Fifth).iconSemantics(),
                tint = iconTint()
            )
            Spacer(modifier = Modifier.width(Dimens.Dimen16Second))
            // Long titles are cut to one line with an ellipsis instead of wrapping, so every
            // header keeps the same height.
            Text(
                text = header.title,
                color = PassengerTheme.colors.primary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TypographyPresets.compactTypography.subHead
            )
        }
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
        if(!isLast){
            Divider()
        }
    }
}



@Composable
fun FavouriteItem(item: FavouriteListItemModel, index: Int, isLast: Boolean) {
    // mergeDescendants joins the children's semantics into this node, so the row is handled as one
    // accessibility element.
    Column(
        modifier = Modifier
            .accessibilityLabel(item.title)
            .semantics(mergeDescendants = true) {}
            .background(appColors().background, RectangleShape)
            .fillMaxWidth()
            .clickable { item.onSelect(index) }
    ) {
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = rememberDrawablePainter(item.leadingIcon),
                contentDescription = item.title,
                modifier = Modifier.size(Dimens.Dimen32Fifth).iconSemantics(),
                tint = iconTint()
            )
            Spacer(modifier = Modifier.width(Dimens.Dimen16Second))

            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weights split the width left after the leading icon and spacer 9 to 1
                    // between the text column and the trailing add icon.
                    Column(modifier = Modifier.weight(0.9f)) {
                        Text(
                            text = item.title,
                            color = appColors().primary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = TypographyPresets.compactTypography.subHead
                        )
                        Spacer(modifier = Modifier.height(Dimens.Dimen8Alias))
                        Text(
                            text = item.description.orEmpty(),
                            color = appColors().secondary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = TypographyPresets.defaultTypography.subHead
                        )
                    }

                    // contentDescription is null, so this icon is treated as decorative.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.IconSizeSmall).weight(0.1f),
                        tint = appColors().icon
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
                if(!isLast){
                    Divider()
                }
            }
        }
    }
}

@Composable
fun FavouriteSwipeItem(item: FavouriteListItemModel, index: Int, isLast: Boolean, onItemSelected: (Int) -> Unit) {
    val isAdded = item.isDeletable

    // Revealed action sits behind the item and is shown when the item is marked as added
    SwipeableItem(
        Modifier
            .fillMaxWidth()
            .background(PassengerTheme.colors.surfaceVariant, RectangleShape),
        SwipeActionWidth,
        isAdded,
        {
            // The action box is exactly as wide as the SwipeActionWidth passed to SwipeableItem
            // above and fills the row's height. A tap reports the index, not the model.
            Box(
                modifier = Modifier
                    .width(SwipeActionWidth)
                    .fillMaxHeight()
                    .clickable { onItemSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.favourite_swipe_action),
                    color = PassengerTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
            }
        }
    ) {
        // The foreground is the plain row, so tapping it still reaches item.onSelect, while only
        // the revealed action reaches onItemSelected.
        FavouriteItem(item, index, isLast)
    }
}
