/*
 * Turns the current user list into lazy list rows. A row is produced for each user, and each row's
 * content is a ListItemContent built from the same list, selection and channel state.
 */
package pagelist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.channel.group.ListItemKey
import kotlin.jvm.internal.Lambda
import users.UserItem

class PagedListContent(
    val itemsState: MutableState<*>,
    val itemContent: (UserItem, Boolean, Boolean, (UserItem) -> Unit, Composer, Int) -> Unit,
    val selection: SelectedIds,
    val channelState: MutableState<*>
) : Lambda<Unit>(1), (F.C_2) -> Unit {
    override fun invoke(lazyListScope: F.C_2) {
        // itemsState is read once, so the count, ListItemKey, the second helper and the row
        // content all index the same list.
        @Suppress("UNCHECKED_CAST")
        val items: List<UserItem> = itemsState.value as List<UserItem>
        // One row per item, with key and content type taken from the item list
        lazyListScope.d(
            items.size,
            ListItemKey(items, 1),
            G.j_2(items, 4),
            h0.a_2(-632812321, true, ListItemContent(items, itemContent, selection, channelState))
        )
    }
}
