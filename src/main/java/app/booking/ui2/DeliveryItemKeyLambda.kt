/*
 * For any index it reads that list element and then returns null as the key.
 */
package app.booking.ui2

class DeliveryItemKeyLambda(private val list: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
