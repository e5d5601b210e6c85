package app.location

import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import app.ui.mapping.FavouriteAction
import listitem.ListItemModel

/** A row of the address lists: a header or an address that can be picked. */
sealed interface LocationItem : ListItemModel

data class HeaderItem(val headerCell: HeaderCellModel) : LocationItem

/** An address row; the identifier is the suggestion's, favourite's or recent's id. */
data class AddressItem(val identifier: String, val cellItem: CellModel, val actionType: FavouriteAction) : LocationItem
