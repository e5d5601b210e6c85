package payments

/**
 * Stand-in for the card processor's Link payment method, which the app names by this
 * short package (`app.notes.NotesTextCallback`'s comparator orders them by [id]).
 */
class LinkPaymentMethod(@JvmField val id: String?)
