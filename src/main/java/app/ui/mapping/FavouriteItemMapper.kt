/*
 * Converts address autocomplete entries into location list rows: headers, address rows and
 * add-favourite actions. toFavouriteItem switches on the entry's subtype and picks labels and
 * icons. For address-like entries it delegates to buildAddressItem, which wires the caller's
 * select and remove callbacks into the cell. Any subtype not handled returns null, so callers must
 * skip those entries.
 */
package app.ui.mapping

import android.app.Application
import androidx.annotation.DrawableRes
import app.R
import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import app.location.AddressItem
import app.location.HeaderItem
import app.location.LocationItem
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.util.UUID
import address.autocomplete.AddressAutoCompleteAddFavourite
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteHeader
import address.autocomplete.AddressAutoCompleteHeaderType
import address.autocomplete.AddressAutoCompleteItem
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion

object FavouriteItemMapper {

    fun toFavouriteItem(
        context: Application,
        item: AddressAutoCompleteItem,
        onItemSelected: (String) -> Unit,
        onAddSelected: (DomainFavouriteType) -> Unit,
        onRemoveSelected: ((String) -> Unit)?,
    ): LocationItem? {
        return when (item) {
            is AddressAutoCompleteHeader -> {
                val headerText = when (item.type) {
                    AddressAutoCompleteHeaderType.FAVOURITES -> context.getString(R.string.likes_locations_title)
                    AddressAutoCompleteHeaderType.RECENT_SEARCH -> context.getString(R.string.recent_locations_title)
                    AddressAutoCompleteHeaderType.SUGGESTIONS -> context.getString(R.string.suggestions_title)
                }
                // Headers use a single column; the second is always null.
                HeaderItem(
                    headerCell = HeaderCellModel(column1 = headerText, column2 = null),
                )
            }
            is AddressAutoCompleteSuggestion -> {
                // Suggestions, like recent searches, show only a title, with no subtitle and no
                // remove icon.
                buildAddressItem(
                    id = item.id,
                    iconRes = R.drawable.ic_location_default,
                    title = item.address.description,
                    content = null,
                    onItemClick = onItemSelected,
                    onRemoveClick = null,
                )
            }
            is AddressAutoCompleteFavourite -> {
                val title = when (item.favourite.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.location_list_item_favourite_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.location_list_item_favourite_work)
                    // Home and work favourites show a fixed localized title, while a custom one
                    // shows its own name.
                    DomainFavouriteType.CUSTOM -> item.favourite.name
                }
                // Favourites are the only rows given the remove callback. So only they can show a
                // remove icon, and only when that callback is non-null.
                val remove = onRemoveSelected
                // The favourite's address appears as the subtitle under its title.
                val content = item.favourite.address.description
                buildAddressItem(
                    id = item.id,
                    iconRes = R.drawable.ic_favourite,
                    title = title,
                    content = content,
                    onItemClick = onItemSelected,
                    onRemoveClick = remove,
                )
            }
            is AddressAutoCompleteRecent -> {
                buildAddressItem(
                    id = item.id,
                    iconRes = R.drawable.ic_location_default,
                    title = item.recent.address.description,
                    content = null,
                    onItemClick = onItemSelected,
                    onRemoveClick = null
                )
            }
            is AddressAutoCompleteAddFavourite -> {
                val title = when (item.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.location_list_item_favourite_action_add_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.location_list_item_favourite_action_add_work)
                    DomainFavouriteType.CUSTOM -> context.getString(R.string.location_list_item_favourite_action_add_custom)
                }
                val content = when (item.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.location_list_item_favourite_action_message_add_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.location_list_item_favourite_action_message_add_work)
                    // Adding a custom favourite has no explanatory subtitle.
                    DomainFavouriteType.CUSTOM -> null
                }
                // Home and work share ADD_PRESET, while custom maps to ADD_CUSTOM.
                val actionType = when (item.type) {
                    DomainFavouriteType.HOME,
                    DomainFavouriteType.WORK,
                    -> FavouriteAction.ADD_PRESET
                    DomainFavouriteType.CUSTOM -> FavouriteAction.ADD_CUSTOM
                }

                AddressItem(
                    identifier = UUID.randomUUID().toString(),
                    cellItem = CellModel(
                        title = title,
                        subtitle = content,
                        startIcon = IconModel(resourceId = R.drawable.ic_add),
                        onClick = OnAddPresetClick(onAddSelected, item.type),
                    ),
                    actionType = actionType,
                )
            }
            else -> null
        }
    }

    /**
     * Every row built here has actionType ADDRESS and a start icon from iconRes. Its click handler
     * is built from the row's id and onItemClick.
     */
    fun buildAddressItem(
        id: String,
        @DrawableRes iconRes: Int,
        title: String?,
        content: String?,
        onItemClick: (String) -> Unit,
        onRemoveClick: ((String) -> Unit)?,
    ): AddressItem {
        return AddressItem(
            identifier = id,
            cellItem = CellModel(
                startIcon = IconModel(
                    resourceId = iconRes,
                ),
                endIcon = if (onRemoveClick == null) {
                    null
                } else {
                    IconModel(
                        resourceId = R.drawable.ic_remove,
                        onClick = OnRemoveClick(onRemoveClick, id),
                    )
                },
                title = title,
                subtitle = content,
                onClick = OnItemClick(id, onItemClick),
            ),
            actionType = FavouriteAction.ADDRESS,
        )
    }
}
