/*
 * Holds a replaceable map whose iteration follows insertion order.
 */
package app.mapping

internal class LinkedMapHolder<K, V> {
    var entries = linkedMapOf<K, V>()
}
