/*
 * Carries a suggested location's id, cell and location type as an address list item.
 */
package address2

import app.coupon.cell.CellModel
import app.ui.mapping.LocationType

data class AddressItemSuggestionModel(val id: String?, val cell: CellModel, val type: LocationType) : AddressListItem
