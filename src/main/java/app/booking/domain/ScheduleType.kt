package app.booking.domain

/** A ride now, or one booked ahead. */
enum class ScheduleType { ASAP, PREBOOKING }

/** The schedule type under the name the history files give it. */
typealias BookingDriverInfo = ScheduleType
