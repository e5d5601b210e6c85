/*
 * One-argument bound reference that hands a calendar event to the receiver and returns whatever it
 * gets back.
 */
package app.booking.callbacks

import calendar.CalendarEvent
import app.navigation2.BookingScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference passing a calendar event to a BookingScreen receiver's buildEvent.
 */
class PairingStatusHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<CalendarEvent, Any?> {
    override operator fun invoke(p1: CalendarEvent): Any? {
        // invoke returns buildEvent's result itself rather than Unit, so callers see the member's
        // value; a non-BookingScreen receiver fails the cast.
        return (receiver as BookingScreen).buildEvent(p1)
    }
}
