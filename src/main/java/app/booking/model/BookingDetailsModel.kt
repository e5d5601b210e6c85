/*
 * Groups the optional sections of a booking's details, plus a summary type holding three optional
 * text lines.
 */
package app.booking.model

import app.coupon.cell.CellModel
import app.coupon.model.AddressInfoCellModel

/**
 * Every field is nullable and defaults to null, so callers pass only the sections they have;
 * payment method, vehicle and price share one cell type.
 */
data class BookingDetailsModel(
    val addressInfoModel: AddressInfoCellModel? = null,
    val flightInfo: FlightInfoModel? = null,
    val paymentMethod: CellModel? = null,
    val vehicle: CellModel? = null,
    val price: CellModel? = null,
    val attributeExtras: AttributeExtrasModel? = null,
    val summary: BookingSummaryModel? = null,
)

/** The booking's summary lines, shown while the passenger waits for a driver. */
data class BookingSummaryModel(
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val tertiaryText: String? = null,
)
