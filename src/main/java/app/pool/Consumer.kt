/*
 * Single-method callback that accepts one value of type T.
 */
package app.pool

interface Consumer<T> {
    fun accept(value: T)
}
