package app.config3

/**
 * Every lookup suspends and returns Result, so callers must handle a failed fetch instead of
 * receiving a silent default.
 */
interface RemoteConfigDataSource {
    suspend fun isAddressViasFeatureEnabled(): Result<Boolean>
    suspend fun isAllowCashAsDefault(): Result<Boolean>
    suspend fun isAttributeExtrasFeatureEnabled(): Result<Boolean>
    suspend fun isBusinessAccountEnabled(): Result<Boolean>
    suspend fun isCashEnabled(): Result<Boolean>
    suspend fun isCashOnly(): Result<Boolean>
    suspend fun isCreditCardEnabled(): Result<Boolean>
    suspend fun isDeliveryEnabled(): Result<Boolean>
    suspend fun isGooglePayEnabled(): Result<Boolean>
    suspend fun isTormenixCardEnabled(): Result<Boolean>
    suspend fun isPairAndPayEnabled(): Result<Boolean>
    suspend fun isPostTripTipsEnabled(): Result<Boolean>
    suspend fun isPreBookingEnabled(): Result<Boolean>
    suspend fun isPromoCodeEnabled(): Result<Boolean>
    suspend fun isSendbirdChatEnabled(): Result<Boolean>
    suspend fun customerSupportConfig(): Result<Channel>
    suspend fun defaultLocation(): Result<SuccessResult<String>>
    /**
     * Interval is in seconds.
     */
    suspend fun getPassengerLocationUpdateIntervalSec(): Result<Long>
    suspend fun canSkipPickupFlightInfo(): Result<Boolean>
    suspend fun canSkipDestinationFlightInfo(): Result<Boolean>
    suspend fun isDestinationFlightInfoEnabled(): Result<Boolean>
    /**
     * Null inside a successful Result means no value is configured, which differs from a failed
     * fetch.
     */
    suspend fun countryCode(): Result<String?>
    suspend fun currencyCode(): Result<String?>
    /**
     * Distance is in metres.
     */
    suspend fun getMinimumMetresForRefresh(): Result<Double>
    suspend fun getDriverJobApplicationUrl(): Result<String?>
    suspend fun getGoogleFleetEngineConfig(): Result<FleetEngineConfig?>
    suspend fun getPartnerDeliveryConfiguration(): Result<PartnerDeliveryConfig?>
}
