package app.configuration

import app.config.DomainUrlConfiguration
import app.raltara.repository.DomainGoogleFleetEngineConfig
import app.domain.address.DomainCoordinates
import app.result.Result
import app.support.SupportConfig

/**
 * Provides access to application configuration settings.
 */
interface ConfigurationRepository {
    /**
     * Get the currency code
     */
    suspend fun getCurrencyCode(): String?

    /**
     * Whether post-trip tips are enabled
     */
    suspend fun isPostTripTipsEnabled(): Boolean

	/**
	 * Whether cash may be preselected as the payment method, as reported by remote config.
	 */
	suspend fun isAllowCashAsDefault(): Boolean

	/**
	 * Interval in seconds between passenger location updates; no bounds are enforced here.
	 */
	suspend fun getPassengerLocationUpdateIntervalSec(): Int

	suspend fun isAddressViasFeatureEnabled(): Boolean

	suspend fun canSkipPickupFlightInfo(): Boolean

	/**
	 * Distance in metres used as the refresh threshold; no bounds are enforced here.
	 */
	suspend fun getMinimumMetresForRefresh(): Int

	suspend fun isAttributeExtrasFeatureEnabled(): Boolean

	/**
	 * Null when no URL is configured.
	 */
	suspend fun getDriverJobApplicationUrl(): String?

	suspend fun getCountryCode(): String?

	suspend fun getCustomerSupportConfig(): SupportConfig?

	suspend fun isCashEnabled(): Boolean

	suspend fun isCreditCardEnabled(): Boolean

	suspend fun isPromoCodeEnabled(): Boolean

	suspend fun hasPromoCodeRestriction(): Boolean

	suspend fun isPaymentMethodRequired(): Boolean

	suspend fun isPaymentMethodPromptEnabled(): Boolean

	suspend fun isPaymentMethodScreenEnabled(): Boolean

	suspend fun isPairAndPayEnabled(): Boolean

	suspend fun isBusinessAccountEnabled(): Boolean

	suspend fun canSkipDestinationFlightInfo(): Boolean

	suspend fun isSendbirdChatEnabled(): Boolean

	/**
	 * Get default location coordinates
	 */
	suspend fun getDefaultLocation(): DomainCoordinates?

	/**
	 * Check if delivery is enabled
	 */
	suspend fun isDeliveryEnabled(): Boolean

	/** Standard (not partner) delivery: the delivery settings' flag. */
	suspend fun isStandardDeliveryEnabled(): Boolean = isDeliveryEnabled()

	/** The remote settings hold no block of standard delivery, so it is never blocked. */
	suspend fun isStandardDeliveryBlocked(): Boolean = false

	/**
	 * Read independently of the cash and card flags; this interface does not reconcile them.
	 */
	suspend fun isCashOnly(): Boolean

	suspend fun isDestinationFlightInfoEnabled(): Boolean

	/**
	 * Get payment provider name (alt)
	 */
	suspend fun getPaymentProviderNameAlt(): String?

	/**
	 * Check if pre-booking is enabled
	 */
	suspend fun isPreBookingEnabled(): Boolean

	/**
	 * Check if Google Pay is enabled
	 */
	suspend fun isGooglePayEnabled(): Boolean

	/**
	 * Check if Tormenix Card is enabled
	 */
	suspend fun isTormenixCardEnabled(): Boolean

	/**
	 * Get partner delivery configuration (domain model)
	 */
	suspend fun getPartnerDeliveryUrl(): Result<DomainUrlConfiguration>

	/**
	 * Get Google Fleet Engine configuration
	 */
	suspend fun getGoogleFleetEngineConfig(): Result<DomainGoogleFleetEngineConfig>

}
