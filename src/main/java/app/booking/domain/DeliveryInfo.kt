/*
 * Holds a customer name and a nullable order reference, printed as DomainDeliveryInfo.
 */
package app.booking.domain

data class DeliveryInfo(val customerName: String, val orderReference: String?) {
    override fun toString(): String =
            "DomainDeliveryInfo(customerName=$customerName, orderReference=$orderReference)"
}
