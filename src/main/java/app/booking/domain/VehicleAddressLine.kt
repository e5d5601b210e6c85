package app.booking.domain

import android.content.Context

/**
 * The vehicle as one line of text, as the ride screens show it under the driver: make, model and
 * colour, the ones known, separated by spaces; none when none is known (the callers' vehicle-less form).
 */
fun DomainVehicle.formatAddressLine(context: Context): String? =
    listOfNotNull(make, model, colour).joinToString(" ").ifEmpty { null }
