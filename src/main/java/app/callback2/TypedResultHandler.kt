/*
 * Subtype of ResultHandler that adds no members and keeps the same suspending process contract.
 */
package app.callback2

interface TypedResultHandler<T> : ResultHandler<T>
