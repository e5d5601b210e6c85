package delivery

import app.config.DomainUrlConfiguration

/**
 * Which delivery the pickup sheet's delivery chip offers: the partner's, with its configuration
 * (its icon shown as the chip's image when it has one), or the standard delivery.
 */
sealed class DeliveryChip {
    data class Partner(val info: DomainUrlConfiguration) : DeliveryChip()

    object Standard : DeliveryChip()
}
