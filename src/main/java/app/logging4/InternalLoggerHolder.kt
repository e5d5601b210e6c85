/*
 * Exposes the InternalLogger passed to the constructor as its logger property.
 */
package app.logging4

class InternalLoggerHolder(
    context: sdk.connection.SendbirdContext,
    internalLogger: app.named.InternalLogger
) {
    val logger: app.named.InternalLogger = internalLogger
}
