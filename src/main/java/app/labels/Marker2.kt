/*
 * Every instance equals every other, whatever its type argument, and hashes to zero.
 */
package app.labels

class Marker2<T> {

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other is Marker2<*>
    }
}
