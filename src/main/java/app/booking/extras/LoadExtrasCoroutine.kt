/*
 * Both state writes use compareAndSet retry loops, so other fields written at the same time, such
 * as fare loading, are kept.
 */
package app.booking.extras

import app.booking.domain.Booking2
import app.booking.domain.Offer2
import app.domain.DomainAttributeExtra
import app.payment3.LoadingState

// Marks the extras as loading, stores the booking context and then publishes the extras as item models.
fun loadExtrasCoroutine(
    viewModel: ZalraLioViewModel,
    fareCode: String,
    bookingDetails: Offer2,
    bookingParams: Booking2,
    extras: List<DomainAttributeExtra>,
    selectedExtras: List<DomainAttributeExtra>?,
) {
    val mutableState = viewModel.state
    // Retries until the state update is applied atomically.
    while (true) {
        val copy = mutableState.value
        if (mutableState.compareAndSet(copy, copy.copy(loadingState = LoadingState.Loading))) {
            break
        }
    }
    // Must be set before the second loop, because the formatter call below reads
    // viewModel.fareCode.
    viewModel.fareCode = fareCode
    viewModel.bookingDetails = bookingDetails
    viewModel.bookingParams = bookingParams
    // The item list is rebuilt on every attempt, so a lost race recomputes it from fresh input.
    while (true) {
        val copy = mutableState.value
        val current = copy
        val listItem = ArrayList<ExtrasItemModel>(extras.size)

        for (item in extras) {
            var selected = false
            // A null selection means nothing is selected. Selected entries with null codes are
            // skipped, so an extra whose own code is null is never marked selected.
            if (selectedExtras != null) {
                val list = ArrayList<String>()

                for (ste in selectedExtras) {
                    val cd = ste.code
                    if (cd != null) {
                        list.add(cd)
                    }
                }
                selected = list.contains(item.code)
            }
            // Null names and codes become empty strings. The selection check above has already
            // used the raw code.
            val displayName = item.displayName ?: ""
            val code = item.code ?: ""
            val price = item.price
            // A null price is passed to the formatter unchanged.
            val priceToDisplay = viewModel.priceFormatter.format(price, viewModel.fareCode)
            listItem.add(
                ExtrasItemModel(
                    displayName,
                    code,
                    price,
                    priceToDisplay,
                    selected,
                    isEnabled = true,
                )
            )
        }

        // Only the loading state and the extras are replaced; the fare fields come from the
        // snapshot.
        if (mutableState.compareAndSet(copy, current.copy(
                loadingState = LoadingState.Loaded,
                extras = listItem))
        ) {
            break
        }
    }
}
