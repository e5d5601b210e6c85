/*
 * Shows a list of strings as a horizontally scrolling row of tappable, fully rounded chips.
 * ChipRow hands each string to Chip. A tap sends that chip's own text back through the shared
 * onItemClick callback, so the caller learns which item was chosen without an index.
 */
package app.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerTheme

// The row is laid out with the passed modifier.
@Composable
fun ChipRow(modifier: Modifier, list: ArrayList<String>, onItemClick: (String) -> Unit) {
    // LazyRow composes only the chips in view. contentPadding insets the first and last chip from
    // the row edges, and spacedBy puts 8 dp between neighbours.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list yields an empty row. Duplicate strings each get their own chip, because
        // items without a key uses each item's position as its key.
        items(list) { item -> Chip(item, onItemClick) }
    }
}

/**
 * clip comes before clickable and background, so the ripple and the fill both stay inside the
 * pill; a 100 percent corner size gives round ends.
 */
@Composable
fun Chip(text: String, onClick: (String) -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            .clickable { onClick(text) }
            .background(PassengerTheme.colors.toneQuaternary)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        color = PassengerTheme.colors.toneSecondary,
        style = PassengerTheme.typography.bodyNormal,
    )
}
