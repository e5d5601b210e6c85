/*
 * Draws one row of a user list. The row's item is picked by index. Two flags are then worked out:
 * whether that user's id is in the shared selection, and whether the channel held in channelState
 * already lists that user as a member. Both flags and a UserResultHandler built on the same
 * selection go to itemContent.
 */
package pagelist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.channel.results.UserResultHandler
import channel.ChannelInfo
import kotlin.jvm.internal.Lambda
import users.UserItem

class ListItemContent(
    val items: List<UserItem>,
    val itemContent: (UserItem, Boolean, Boolean, (UserItem) -> Unit, Composer, Int) -> Unit,
    val selection: SelectedIds,
    val channelState: MutableState<*>
) : Lambda<Unit>(4), (F.c_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: F.c_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the row when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items; the list gives items.size as the row count, so the
            // indexes match.
            val item: UserItem = items[index]
            val selected = selection.isSelected(item.userId())
            // channelState must hold a ChannelInfo or the cast throws; membership compares user
            // ids across all members, so a user with no match draws as not contained.
            val contained = (channelState.value as ChannelInfo).members().any { it.userId() == item.userId() }
            itemContent(item, selected, contained, UserResultHandler(selection, 1), composer, 8)
        }
    }
}
