package zalvobex

/** What the waiting-for-a-driver screen asks of its view model. */
sealed class ZalvoBexScreenEvent {
    /** The passenger cancels the booking from the ride's details. */
    data object CancelBooking : ZalvoBexScreenEvent()

    /** The passenger calls from the ride's details. */
    data object CallRequestCall : ZalvoBexScreenEvent()
}
