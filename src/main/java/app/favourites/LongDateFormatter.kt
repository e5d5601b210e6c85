package app.favourites

import delivery.ElementDeliveryException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import messaging.MessageSendPolicy
import results.ResultsProvider

class LongDateFormatter : DateFormatter {

    /**
     * Localised long date such as "March 4, 2024" under an English locale.
     */
    override fun format(date: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(date)
}

/** Runs the handler and passes a failure of it on to the exception handling of [context]. */
fun <E> callUndeliveredElement(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: ResultsProvider
) {
    // Null is passed so a failure always becomes a fresh exception.
    val exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
    if (exception != null) {
        MessageSendPolicy.handleException(context, exception)
    }
}

/**
 * Runs the handler; a failure becomes a new exception, or is added as suppressed
 * to [undeliveredElementException] when one is given.
 */
fun <E> callUndeliveredElementCatchingException(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undeliveredElementException: ElementDeliveryException?
): ElementDeliveryException? {
    try {
        onUndeliveredElement(element)
    } catch (ex: Throwable) {
        // If the handler rethrows the very cause of the given exception, it is not added to itself
        // as suppressed; a new exception wraps it.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return ElementDeliveryException("Exception in undelivered element handler for $element", ex)
        }
        // The earlier exception stays primary and this failure travels with it.
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}

fun <E> catchUndeliveredElement(
    element: E,
    onUndeliveredElement: (E) -> Unit
): ElementDeliveryException? =
    callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
