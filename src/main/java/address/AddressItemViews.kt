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
import androidx.compose.material.LocalColors
import address2.AddressHeader
import address2.AddressItem
import address2.AddressSuggestion
import app.chat.message.HeaderText
import app.ui.components2.ListRow
import app.ui.components2.ListRowColors
import app.ui.components2.ListRowIcon
import app.ui.components2.ListRowText
import app.domain.address.PlacesProvider

/**
 * A header is its title followed by a divider inset by the horizontal padding.
 */
@Composable
fun AddressHeaderItem(modifier: Modifier, item: AddressHeader) {
    Column(modifier = modifier) {
        HeaderText(item.title, LocalColors.current.headerText)
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
            color = LocalColors.current.divider,
        )
    }
}

@Composable
fun SuggestionItem(modifier: Modifier, item: AddressSuggestion, hasNext: Boolean) {
    Column(modifier = modifier) {
        // The first two suggestion types share the primary text color
        val textColor = when (item.type.ordinal) {
            0, 1 -> LocalColors.current.primaryText
            // Ordinal 2 takes the theme color. Any other ordinal throws, so a new suggestion type
            // needs a branch here.
            2 -> MaterialTheme.colors.h()
            else -> throw NoWhenBranchMatchedException()
        }

        val colors = ListRowColors(
            textColor,
            LocalColors.current.secondaryText,
            MaterialTheme.colors.h(),
            LocalColors.current.border,
        )
        // The row decides which icon slots exist and what a click does; this view only styles it.
        val row = item.row
        ListRow(
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131100475),
                    end = dimensionResource(2131100478),
                ),
            leading = if (row.leadingIcon == null) null else {
                { ListRowIcon(item.row.leadingIcon, colors) }
            },
            content = { ListRowText(item.row, colors) },
            trailing = if (row.trailingIcon != null) {
                { ListRowIcon(item.row.trailingIcon, colors) }
            } else null,
            onClick = row.onClick,
        )

        // The divider is drawn only between rows, never after the last suggestion.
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

    // With a null or other provider nothing is emitted, so the modifier is not applied and no
    // space is taken.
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
        // Indices count headers as well as suggestions, so a suggestion followed by a header still
        // draws a divider. With 3 items, only index 2 gets hasNext = false.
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
