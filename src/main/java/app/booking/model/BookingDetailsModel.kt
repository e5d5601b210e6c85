package app.booking.model

import app.coupon.cell.CellModel
import app.coupon.model.AddressInfoCellModel

/**
 * Every section is optional, so a screen may show only some of them.
 */
data class BookingDetailsModel(
    val addressInfoModel: AddressInfoCellModel? = null,
    val flightInfo: FlightInfoModel? = null,
    val paymentMethod: CellModel? = null,
    val vehicle: CellModel? = null,
    val price: CellModel? = null,
    val attributeExtras: AttributeExtrasModel? = null,
)
