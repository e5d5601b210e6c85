/*
 * Defines a suspending callback that takes one result of type T and returns nothing.
 */
package app.callback2

interface ResultHandler<T> {
    suspend fun process(result: T): Unit
}
