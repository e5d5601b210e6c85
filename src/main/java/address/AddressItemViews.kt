/*
 * Renders address search results as a Compose list. AddressItemList walks a list of location items
 * and sends each header to AddressHeaderItem and each suggestion to SuggestionItem, tagging each
 * with a test tag built from its index. SuggestionItem lays out a table row with optional start
 * and end icons around a text cell, and draws a divider under it only when the caller says another
 * item follows. PoweredByGoogleLogo separately shows an attribution image chosen from the address
 * source.
 */
package address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import app.location.HeaderItem as AddressHeader
import app.location.LocationItem as AddressItem
import app.location.AddressItem as AddressSuggestion
import app.ui.components2.HeaderCell
import app.ui.components2.TableCell as ListRow
import app.ui.components2.SimpleCellColors as ListRowColors
import app.ui.components2.IconCell
import app.ui.components2.SimpleCell
import app.ui.components2.cellColors
import app.domain.address.AddressSource as PlacesProvider

@Composable
fun AddressHeaderItem(modifier: Modifier, item: AddressHeader) {
    Column(modifier = modifier) {
        HeaderCell(item.headerCell, cellColors().titleColor)
        // The header text takes its title colour from the shared cell palette, and the divider
        // under it is inset by the standard horizontal padding on both sides.
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        )
    }
}

@Composable
fun SuggestionItem(modifier: Modifier, item: AddressSuggestion, hasNext: Boolean) {
    Column(modifier = modifier) {
        // The app's cell colours; the row's own icons keep their tints.
        val colors = cellColors()
        val row = item.cellItem
        // An icon slot is null when the row has no matching icon. Otherwise the icon is drawn with
        // its own tint from the palette, while the middle text cell receives the whole palette.
        ListRow(
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131100475),
                    end = dimensionResource(2131100478),
                ),
            startContent = if (row.startIcon == null) null else {
                { m -> IconCell(m, row.startIcon, colors.startIconTint) }
            },
            middleContent = { m -> SimpleCell(m, row, colors) },
            endContent = if (row.endIcon != null) {
                { m -> IconCell(m, row.endIcon, colors.endIconTint) }
            } else null,
            onClick = row.onClick,
        )

        // The divider's end inset reuses the same dimension as the row's start padding.
        if (hasNext) {
            Divider(
                modifier = Modifier.padding(
                    start = Dimens.dividerInset,
                    end = dimensionResource(2131100475),
                ),
            )
        }
    }
}

@Composable
fun PoweredByGoogleLogo(modifier: Modifier, type: PlacesProvider?) {
    // Only the first provider has an attribution logo
    val icon = if (type?.ordinal == 0) 2131165639 else null

    // A null source, or any source whose ordinal is not 0, leaves icon null, so nothing is
    // composed.
    if (icon != null) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Powered by Google",
            modifier = modifier,
        )
    }
}

@Composable
fun AddressItemList(modifier: Modifier = Modifier, items: List<AddressItem>, hasNext: Boolean = false) {
    LazyColumn(
        modifier = modifier,
    ) {
        // The index feeds both the test tag (for example addressItemHeader0) and the divider
        // choice. With 3 items, indices 0 and 1 get hasNext true and index 2 gets false. A
        // suggestion followed by a header still counts as having a next item. Items that are
        // neither headers nor suggestions fall through the when and draw nothing.
        itemsIndexed(items) { index, item ->
            when (item) {
                is AddressHeader -> AddressHeaderItem(
                    modifier = Modifier.testTag("addressItemHeader$index"),
                    item = item,
                )
                is AddressSuggestion -> {
                    SuggestionItem(
                        modifier = Modifier.testTag("addressItemSuggestion$index"),
                        item = item,
                        hasNext = index < items.size - 1,
                    )
                }
            }
        }
    }
}
