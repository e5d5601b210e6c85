/*
 * Holds two nullable mutable slots: a value and a transform.
 */
package app.network.cache

class LazyMapper<P, T> {
    var value: T? = null
    var transform: ((P) -> T)? = null
}
