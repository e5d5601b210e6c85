package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Remote configuration model; each property carries a SerializedName annotation whose string matches the
 * property name, so renaming a Kotlin property leaves its key unchanged. Every property has a
 * default, so the class can be built with no arguments and any setting can be omitted. Non-null
 * nested settings default to their own empty instances, while optional blocks default to null and
 * need null checks. String codes default to empty, and the location update interval defaults to 60
 * seconds.
 */
data class AppRemoteSettings(

    @SerializedName("airportPickupSettings")
    val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @SerializedName("airportDestinationSettings")
    val airportDestinationSettings: AirportDestinationSettings = AirportDestinationSettings(),
    @SerializedName("deliverySettings")
    val deliverySettings: DeliverySettings = DeliverySettings(),
    @SerializedName("driverJobApplicationUrl")
    val driverJobApplicationUrl: String? = null,
    @SerializedName("isAddressViasFeatureEnabled")
    val isAddressViasFeatureEnabled: Boolean = false,
    @SerializedName("isDuplicateBookingsFeatureEnabled")
    val isDuplicateBookingsFeatureEnabled: Boolean = false,
    @SerializedName("isPairAndPayFeatureEnabled")
    val isPairAndPayFeatureEnabled: Boolean = false,
    @SerializedName("isPostTripTipsFeatureEnabled")
    val isPostTripTipsFeatureEnabled: Boolean = false,
    @SerializedName("isPromoCodeEnabled")
    val isPromoCodeEnabled: Boolean = false,
    @SerializedName("isPreBookingEnabled")
    val isPreBookingEnabled: Boolean = false,
    @SerializedName("partnerDeliverySettings")
    val partnerDeliverySettings: PartnerDeliverySettings? = null,
    @SerializedName("paymentMethodSettings")
    val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @SerializedName("schemaVersion")
    val schemaVersion: String? = null,
    @SerializedName("stripeSettings")
    val stripeSettings: StripeSettings = StripeSettings(),
    @SerializedName("passengerLocationUpdateIntervalSec")
    val passengerLocationUpdateIntervalSec: Int = 60,
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("currencyCode")
    val currencyCode: String = "",
    @SerializedName("currencySymbol")
    val currencySymbol: String = "",
    @SerializedName("defaultLocation")
    val defaultLocation: DefaultLocation = DefaultLocation(),
    @SerializedName("googleFleetEngine")
    val googleFleetEngine: GoogleFleetEngineConfig? = null,
    @SerializedName("reverseGeocodeSettings")
    val reverseGeocodeSettings: ReverseGeocodeSettings? = null,
    @SerializedName("customerSupport")
    val customerSupport: CustomerSupport? = null,
    @SerializedName("isSendbirdChatEnabled")
    val isSendbirdChatEnabled: Boolean? = false,
    @SerializedName("isAttributeExtrasFeatureEnabled")
    val isAttributeExtrasFeatureEnabled: Boolean? = null,
    @SerializedName("xPePtkn")
    val xPePtknToken: String? = null,
    @SerializedName("hasPromoCodeRestriction")
    val hasPromoCodeRestriction: Boolean = false,
)
