/*
 * Turns a Booking2 into the BookingDetailsModel for the booking details screen, building one
 * optional cell per part of the booking. toBookingUi reads addresses, pickup time, flight,
 * payment, vehicle, fare and extras. It calls toFlightInfoUi for the flight cell and
 * toPassengerFareUi for each extra. All amounts go through the supplied FareDisplayFormatter with
 * the one currency code passed in.
 */
package app.ui.mapping

import android.content.Context
import app.R
import app.booking.domain.Booking2
import app.booking.extras.ExtrasItemModel
import app.booking.model.AttributeExtrasModel
import app.booking.model.BookingDetailsModel
import app.booking.model.FlightInfoModel
import app.coupon.cell.CellModel
import app.coupon.model.AddressInfoCellModel
import app.fare.format.FareDisplayFormatter
import app.fare2.Fare
import app.fare2.FareType
import app.domain.DomainAttributeExtra
import app.parcel.getDescription
import ui.StringResolver.getLabelForType
import flight.FlightInfo
import app.favourites.DateFormatter

object BookingUiMapper {

    fun toBookingUi(
        context: Context,
        booking: Booking2,
        dateFormatter: DateFormatter,
        timeFormatter: DateFormatter,
        fareFormatter: FareDisplayFormatter,
        currencyCode: String,
    ): BookingDetailsModel {
        val pickupAddress = booking.pickupAddress?.description
        val destinationAddress = booking.destinationAddress?.description
        val pickupTime = booking.pickupTime?.let(dateFormatter::format)
        // Both the date and the time field come from pickupTime; only the formatter differs.
        val dropOffTime = booking.pickupTime?.let(timeFormatter::format)
        // Waypoints without a description, or with an empty one, are dropped, and a null waypoint
        // list gives no vias.
        val via = booking.waypoints?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList()

        // The address cell is built if any of pickup, destination or pickup time is present; vias
        // alone do not create it.
        val addressInfoModel = if (pickupAddress != null || destinationAddress != null || pickupTime != null) {
            AddressInfoCellModel(
                date = pickupTime,
                time = dropOffTime,
                pickup = pickupAddress,
                destination = destinationAddress,
                vias = via,
            )
        } else {
            null
        }

        val flightInfoModel = booking.flightInfo?.let {
            // The flight cell built here is given no click handler.
            toFlightInfoUi(
                context = context,
                flightInfo = it,
                timeFormatter = timeFormatter,
                onClick = null,
            )
        }

        val paymentInfoModel = booking.paymentMethod?.let {
            CellModel(
                title = context.getString(R.string.payment_info_cell_title),
                subtitle = it.getDescription(context),
            )
        }

        val vehicleInfoModel = booking.vehicle?.let {
            // Null make or model parts are skipped; if both are null the vehicle cell still
            // appears, with an empty subtitle.
            CellModel(
                title = context.getString(R.string.vanpage_vehicle_info),
                subtitle = listOfNotNull(it.make, it.model).joinToString(" "),
            )
        }

        val priceInfoModel = booking.fare?.let { fare ->
            val baseFareWithPaymentMethod = fareFormatter.format(fare, currencyCode)
            // When the context has a label for the fare, the title becomes the formatted fare
            // followed by it. For example, text "X" and label "Card" give "X - Card"; otherwise
            // the formatted text is used alone.
            val paymentMethod = context.getLabelForType(fare)?.let {
                " - $it"
            }
            val baseFare = paymentMethod?.let { baseFareWithPaymentMethod.text + it }
            // Fixed fares get no subtitle. Every other fare type gets the variable-price message,
            // alone when pricing is null, or extended with a fee note when pricing is present.
            val content = when (fare.type) {
                FareType.FIXED -> null
                else -> {
                    booking.pricing?.run {
                        val stringBuilder = StringBuilder(context.getString(R.string.variable_price_message))
                        // A null fee counts as not charged, as does zero; only a positive amount
                        // triggers a note.
                        val chargeLateShow = cancellationFees?.run { this > 0.0 } ?: false
                        val chargeNoShow = noShowFee?.run { this > 0.0 } ?: false

                        // Example: cancellationFees 2.5 and noShowFee null append only the
                        // late-show note, after a blank line.
                        if (chargeLateShow && chargeNoShow) {
                            stringBuilder.append("\n\n${context.getString(R.string.charge_late_show_and_no_show)}")
                        } else if (chargeLateShow) {
                            stringBuilder.append("\n\n${context.getString(R.string.charge_late_show_only)}")
                        } else if (chargeNoShow) {
                            stringBuilder.append("\n\n${context.getString(R.string.charge_no_show_only)}")
                        }

                        stringBuilder.toString()
                    } ?: context.getString(R.string.variable_price_message)
                }
            }
            CellModel(
                title = baseFare ?: baseFareWithPaymentMethod.text,
                subtitle = content,
            )
        }

        // Extras with no price add 0.0, and a null extras list gives a total of 0.0, which is
        // still formatted and shown.
        val extrasTotal = booking.attributeExtras?.sumOf { it.price?.toDouble() ?: 0.0 } ?: 0.0

        // The total is wrapped as a FIXED Fare so it goes through the same formatter as the
        // booking fare.
        val extrasTotalDisplay = fareFormatter.format(
            fare = Fare(
                type = FareType.FIXED,
                price = extrasTotal,
                currencyCode = currencyCode,
            ),
            currencyCode = currencyCode,
        )

        return BookingDetailsModel(
            addressInfoModel = addressInfoModel,
            flightInfo = flightInfoModel,
            paymentMethod = paymentInfoModel,
            vehicle = vehicleInfoModel,
            price = priceInfoModel,
            attributeExtras = AttributeExtrasModel(
                extras = booking.attributeExtras?.map {
                    // A null extras list stays null in the model even though its total above is
                    // still computed.
                    it.toPassengerFareUi(
                        fareFormatter = fareFormatter,
                        currencyCode = currencyCode,
                        isHidden = false,
                    )
                },
                extrasTotalFormatedFare = extrasTotalDisplay.text
            )
        )
    }

    /**
     * Builds the flight cell, where each line is null when its source field is null; apart from
     * the flight line, each shows a localized label with its value.
     */
    fun toFlightInfoUi(
        context: Context,
        flightInfo: FlightInfo,
        timeFormatter: DateFormatter,
        onClick: (() -> Unit)?,
    ): FlightInfoModel {
        // Number and airline are joined with " - ", so "A" and "B" give "A - B". With both null
        // the line is null rather than empty.
        return FlightInfoModel(
            flight = listOfNotNull(
                flightInfo.number,
                flightInfo.airline,
            ).takeIf { it.isNotEmpty() }?.joinToString(" - "),
            time = flightInfo.arrivalTime?.let {
                context.getString(R.string.pick_up_time_arrival_flight, timeFormatter.format(it))
            },
            terminal = flightInfo.terminal?.let {
                context.getString(R.string.pick_up_time_terminal, flightInfo.terminal)
            },
            totalPassengers = flightInfo.totalPassengers?.let {
                "${context.getString(R.string.pick_up_time_passengers)} $it"
            },
            totalSmallBags = flightInfo.totalSmallBags?.let {
                "${context.getString(R.string.pick_up_time_luggage_small)} $it"
            },
            totalLargeBags = flightInfo.totalLargeBags?.let {
                "${context.getString(R.string.pick_up_time_luggage_large)} $it"
            },
            onClick = onClick,
        )
    }

    /**
     * Null name and code become empty strings. The item is always enabled and is selected exactly
     * when not hidden, and its price is formatted as a FIXED fare in the given currency.
     */
    fun DomainAttributeExtra.toPassengerFareUi(
        fareFormatter: FareDisplayFormatter,
        currencyCode: String,
        isHidden: Boolean,
    ): ExtrasItemModel {
        return ExtrasItemModel(
            displayName = displayName ?: "",
            code = code ?: "",
            price = price,
            priceToDisplay = fareFormatter.format(
                fare = Fare(
                    type = FareType.FIXED,
                    price = price,
                    currencyCode = currencyCode
                ),
                currencyCode = currencyCode
            ).text,
            isSelected = !isHidden,
            isEnabled = true
        )
    }
}
