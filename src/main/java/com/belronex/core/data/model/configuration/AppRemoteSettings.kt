package com.belronex.core.data.model.configuration

import t6.b_2

/**
 * Remote configuration model; each property carries a b_2 annotation whose string matches the
 * property name, so renaming a Kotlin property leaves its key unchanged. Every property has a
 * default, so the class can be built with no arguments and any setting can be omitted. Non-null
 * nested settings default to their own empty instances, while optional blocks default to null and
 * need null checks. String codes default to empty, and the location update interval defaults to 60
 * seconds.
 */
data class AppRemoteSettings(

    @b_2("airportPickupSettings")
    val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @b_2("airportDestinationSettings")
    val airportDestinationSettings: AirportDestinationSettings = AirportDestinationSettings(),
    @b_2("deliverySettings")
    val deliverySettings: DeliverySettings = DeliverySettings(),
    @b_2("driverJobApplicationUrl")
    val driverJobApplicationUrl: String? = null,
    @b_2("isAddressViasFeatureEnabled")
    val isAddressViasFeatureEnabled: Boolean = false,
    @b_2("isDuplicateBookingsFeatureEnabled")
    val isDuplicateBookingsFeatureEnabled: Boolean = false,
    @b_2("isPairAndPayFeatureEnabled")
    val isPairAndPayFeatureEnabled: Boolean = false,
    @b_2("isPostTripTipsFeatureEnabled")
    val isPostTripTipsFeatureEnabled: Boolean = false,
    @b_2("isPromoCodeEnabled")
    val isPromoCodeEnabled: Boolean = false,
    @b_2("isPreBookingEnabled")
    val isPreBookingEnabled: Boolean = false,
    @b_2("partnerDeliverySettings")
    val partnerDeliverySettings: PartnerDeliverySettings? = null,
    @b_2("paymentMethodSettings")
    val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @b_2("schemaVersion")
    val schemaVersion: String? = null,
    @b_2("stripeSettings")
    val stripeSettings: StripeSettings = StripeSettings(),
    @b_2("passengerLocationUpdateIntervalSec")
    val passengerLocationUpdateIntervalSec: Int = 60,
    @b_2("countryCode")
    val countryCode: String = "",
    @b_2("currencyCode")
    val currencyCode: String = "",
    @b_2("currencySymbol")
    val currencySymbol: String = "",
    @b_2("defaultLocation")
    val defaultLocation: DefaultLocation = DefaultLocation(),
    @b_2("googleFleetEngine")
    val googleFleetEngine: GoogleFleetEngineConfig? = null,
    @b_2("reverseGeocodeSettings")
    val reverseGeocodeSettings: ReverseGeocodeSettings? = null,
    @b_2("customerSupport")
    val customerSupport: CustomerSupport? = null,
    @b_2("isSendbirdChatEnabled")
    val isSendbirdChatEnabled: Boolean? = false,
    @b_2("isAttributeExtrasFeatureEnabled")
    val isAttributeExtrasFeatureEnabled: Boolean? = null,
    @b_2("xPePtkn")
    val xPePtknToken: String? = null,
    @b_2("hasPromoCodeRestriction")
    val hasPromoCodeRestriction: Boolean = false,
)
