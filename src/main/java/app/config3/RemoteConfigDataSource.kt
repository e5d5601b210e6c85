/*
 * Declares the suspend lookups through which callers read remotely held settings: on/off switches,
 * numeric and text values, and a few configuration objects. Callers depend only on this interface,
 * so any implementation can be swapped in behind it.
 */
package app.config3

import app.result.Result
import com.belronex.core.data.model.configuration.CustomerSupport
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration

/**
 * Every lookup suspends; a flag or value falls back to its default when the settings cannot be
 * fetched, while the URL and fleet engine lookups return Result so callers handle a failed fetch.
 */
interface RemoteConfigDataSource {
    /**
     * Each flag lookup down to isSendbirdChatEnabled returns a plain Boolean, so a caller cannot
     * tell a fetched value from a fallback default.
     */
    suspend fun isAddressViasFeatureEnabled(): Boolean
    suspend fun isAllowCashAsDefault(): Boolean
    suspend fun isAttributeExtrasFeatureEnabled(): Boolean
    suspend fun isBusinessAccountEnabled(): Boolean
    suspend fun isCashEnabled(): Boolean
    suspend fun isCashOnly(): Boolean
    suspend fun isCreditCardEnabled(): Boolean
    suspend fun isDeliveryEnabled(): Boolean
    suspend fun isGooglePayEnabled(): Boolean
    suspend fun isTormenixCardEnabled(): Boolean
    suspend fun isPairAndPayEnabled(): Boolean
    suspend fun isPostTripTipsEnabled(): Boolean
    suspend fun isPreBookingEnabled(): Boolean
    suspend fun isPromoCodeEnabled(): Boolean
    suspend fun hasPromoCodeRestriction(): Boolean
    suspend fun isPaymentMethodRequired(): Boolean
    suspend fun isPaymentMethodPromptEnabled(): Boolean
    suspend fun isPaymentMethodScreenEnabled(): Boolean
    suspend fun isSendbirdChatEnabled(): Boolean
    /**
     * Only this lookup and getCurrencyCode may return null, so callers must handle an absent value
     * there, while getDefaultLocation always yields an object.
     */
    suspend fun getCustomerSupportConfig(): CustomerSupport?
    suspend fun getDefaultLocation(): DefaultLocation
    suspend fun getPassengerLocationUpdateIntervalSec(): Int
    suspend fun canSkipPickupFlightInfo(): Boolean
    suspend fun canSkipDestinationFlightInfo(): Boolean
    suspend fun isDestinationFlightInfoEnabled(): Boolean
    suspend fun getCountryCode(): String
    suspend fun getCurrencyCode(): String?
    suspend fun getMinimumMetresForRefresh(): Float
    suspend fun getDriverJobApplicationUrl(): Result<String>
    suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig>
    suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration>
}
