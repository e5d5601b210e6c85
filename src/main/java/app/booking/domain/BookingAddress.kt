package app.booking.domain

/** An address by its parts, as `asFormattedAddress` formats it: street and town, with a postcode when known. */
class BookingAddress(val street: String?, val town: String?, val postcode: String?)
