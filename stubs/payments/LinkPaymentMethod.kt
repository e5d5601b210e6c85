package payments

/**
 * Stand-in for the card processor's Link payment method, which the first commit names by this
 * short package (`app.notes.NotesTextCallback`'s comparator orders them by [id]).
 */
class LinkPaymentMethod(@JvmField val id: String?)
