// Kotlin's listOf(element) under the name the files call it by: the one-value filter list of a
// history request.
package filters

object BookingFilters {
    @JvmStatic
    fun <T> forStatus(element: T): List<T> = listOf(element)
}
