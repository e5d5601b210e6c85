package app.booking.extras

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Item content for a lazy list of extras, addressed by index.
fun extraItemsItemContent(
    items: List<ExtrasItemModel>,
    onClick: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val modifier = Modifier
        .testTag("ExtraItem-$index")
        .fillMaxWidth()
        .padding(top = 8.dp, bottom = 8.dp)

    ExtraItem(
        modifier = modifier,
        model = items[index],
        onSelected = remember(onClick) { { item: ExtrasItemModel -> onClick(item.code) } }
    )
}
