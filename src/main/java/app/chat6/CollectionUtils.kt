/*
 * Provides small collection helpers: one returns a compact list for a given ArrayList, and one
 * adds a value to a java.util collection only when that value is non-null.
 */
package app.chat6

import java.util.AbstractCollection

object CollectionUtils {
    // Empty and single-element lists become immutable lists; larger ones are trimmed in place
    @JvmStatic
    fun <T> compactList(list: ArrayList<T>): List<T> {
        val listHDataPoint: ArrayList<T>
        val allHDataPoints: List<T>
        // Only sizes of two and up return the caller's own list, after trimming its capacity, so
        // later changes to the input stay visible; sizes 0 and 1 return new immutable lists.
        when (list.size) {
            0 -> {
                allHDataPoints = emptyList()
            }

            1 -> {
                allHDataPoints = listOf(list.first())
            }

            else -> {
                listHDataPoint = list
                listHDataPoint.trimToSize()
                allHDataPoints = listHDataPoint
            }
        }
        return allHDataPoints
    }

    @JvmStatic
    fun <T> AbstractCollection<T>.addIfNotNull(data: T?) {
        if (data != null) {
            add(data)
        }
    }
}
