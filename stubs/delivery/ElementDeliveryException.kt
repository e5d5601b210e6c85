// Stand-in: kotlinx.coroutines' exception for a failed undelivered-element handler (internal
// there), under the name the files call it by.
package delivery

class ElementDeliveryException(message: String, cause: Throwable) : RuntimeException(message, cause)
