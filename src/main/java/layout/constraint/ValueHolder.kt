/*
 * Base class whose equality and hash depend only on value. Holders of different subclasses with
 * equal values therefore compare equal, and map plays no part in either.
 */
package layout.constraint

abstract class ValueHolder(open val value: Any) {

    private val map = mutableMapOf<Any?, Any?>()

    final override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is ValueHolder) return false

        if (value != other.value) return false

        return true
    }

    final override fun hashCode(): Int {

        return value.hashCode()
    }
}
