/*
 * An IllegalStateException subtype whose detail message may be null.
 */
package app.booking.error

class ModuleStateException(detailMessage: String?) : IllegalStateException(detailMessage)
