package app.booking.offer

import app.booking.domain.Offer2

// Orders pairs by the index of their offer.
internal class OfferPairComparator<T> : Comparator<Pair<Offer2, T>> {
    /**
     * Equal indexes compare as 0, and the second element never affects the order.
     */
    override fun compare(p1: Pair<Offer2, T>, p2: Pair<Offer2, T>): Int =
        compareValues(p1.first.index, p2.first.index)
}
