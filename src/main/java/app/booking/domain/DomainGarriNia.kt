package app.booking.domain

/** The kind of wait the server announces while a driver is sought. */
enum class DomainGarriNia { ASSIGNING_DRIVER_SHORT_WAIT, WAITING_CONFIRMATION_LONG_WAIT }

/** The kind of wait under the name the waiting-type use case gives it. */
typealias TextFieldComposables = DomainGarriNia
