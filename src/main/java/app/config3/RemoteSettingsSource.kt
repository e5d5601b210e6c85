/*
 * Serves app configuration values that all come from one remote settings object, which is fetched
 * through the injected data source and then held in memory. Every getter goes through
 * fetchRemoteSettings, so the first getter called triggers the fetch and later getters read the
 * cached object. A failed fetch is not cached, so the next call tries again. Each getter turns a
 * failed fetch or a missing field into a fixed fallback: false for most flags, true for cash as
 * default, 60 seconds, 3.0 metres, an empty country code, null, or an ErrorResult for the URL and
 * fleet engine lookups.
 */
package app.config3

import app.configuration.remote.RemoteSettingsDataSource
import app.result.Result
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.CustomerSupport
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import com.belronex.core.data.model.configuration.toUrlConfiguration
import error.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Each instance keeps its own cache and mutex, so only callers that use the same instance share
 * one fetch.
 */
class RemoteSettingsSource(
    private val settingsFetcher: RemoteSettingsDataSource
) : RemoteConfigDataSource {

    // Kept after the first successful fetch; the mutex makes concurrent callers share one fetch.
    private var cachedSettings: AppRemoteSettings? = null
    private val fetchMutex = Mutex()

    /**
     * On a cache miss the fetch runs while the lock is held, so a second caller waits and then
     * finds the cached value instead of fetching again. A non-success result and a thrown
     * exception both become the same generic ErrorResult, and the underlying error is not passed
     * on.
     */
    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
        return fetchMutex.withLock {
            cachedSettings?.let {
                // Returns from the withLock lambda only. The plain returns below leave
                // fetchRemoteSettings directly, which works because withLock is inline, and the
                // lock is still released on the way out.
                return@withLock Result.SuccessResult(it)
            }

            try {
                val settingsResult = settingsFetcher.fetchRemoteSettings()
                if (settingsResult is Result.SuccessResult) {
                    // Only a success is stored, so after an error cachedSettings stays null and
                    // the next call fetches again.
                    cachedSettings = settingsResult.data
                    return Result.SuccessResult(settingsResult.data)
                } else {
                    return Result.ErrorResult(AppError(message = "Failed to fetch ui settings"))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Result.ErrorResult(AppError(message = "Failed to fetch ui settings"))
            }
        }
    }

    /**
     * A failed fetch and a missing partnerDeliverySettings give the same "URL is empty" error, so
     * callers cannot tell the two apart.
     */
    override suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration> {
        return when (val settingsResult = fetchRemoteSettings()) {
            is Result.SuccessResult -> settingsResult.data.partnerDeliverySettings?.let {
                Result.SuccessResult(it.toUrlConfiguration())
            } ?: Result.ErrorResult(AppError(message = "URL is empty"))
            is Result.ErrorResult -> Result.ErrorResult(AppError(message = "URL is empty"))
        }
    }

    /**
     * Falls back to a DefaultLocation built with its default constructor when the fetch fails or
     * the field is null.
     */
    override suspend fun getDefaultLocation(): DefaultLocation {
        val settings = (fetchRemoteSettings() as? Result.SuccessResult)?.data
        return settings?.defaultLocation ?: DefaultLocation()
    }

    override suspend fun isAttributeExtrasFeatureEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isAttributeExtrasFeatureEnabled ?: false
    }


    override suspend fun isPairAndPayEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isPairAndPayFeatureEnabled ?: false
    }

    /**
     * True only when the fetch succeeds and credit cards are disabled. For example,
     * isCreditCardEnabled false gives true, while a failed fetch gives false. isCashEnabled is not
     * consulted.
     */
    override suspend fun isCashOnly(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.let {
            !it.paymentMethodSettings.isCreditCardEnabled
        } ?: false
    }

    override suspend fun isTormenixCardEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.let {
            it.paymentMethodSettings.isTormenixCardEnabled
        } ?: false
    }

    override suspend fun canSkipDestinationFlightInfo(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.airportDestinationSettings?.canSkip ?: false
    }

    override suspend fun isDestinationFlightInfoEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.airportDestinationSettings?.isEnabled ?: false
    }

    override suspend fun isBusinessAccountEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isBusinessAccountEnabled
            ?: false
    }

    override suspend fun isPromoCodeEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isPromoCodeEnabled ?: false
    }

    override suspend fun hasPromoCodeRestriction(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.hasPromoCodeRestriction ?: false
    }

    override suspend fun isPaymentMethodRequired(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isPaymentMethodRequired ?: false
    }

    override suspend fun isPaymentMethodPromptEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isPaymentMethodPromptEnabled ?: false
    }

    override suspend fun isPaymentMethodScreenEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isPaymentMethodScreenEnabled ?: false
    }

    override suspend fun getCustomerSupportConfig(): CustomerSupport? {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.customerSupport
    }

    /**
     * Falls back to 60 seconds when the fetch fails or the interval is null.
     */
    override suspend fun getPassengerLocationUpdateIntervalSec(): Int {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.passengerLocationUpdateIntervalSec
            ?: 60
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isPreBookingEnabled ?: false
    }

    override suspend fun isCashEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isCashEnabled ?: false
    }

    override suspend fun isPostTripTipsEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isPostTripTipsFeatureEnabled ?: false
    }

    override suspend fun isCreditCardEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isCreditCardEnabled ?: false
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.isGooglePayEnabled ?: false
    }

    /**
     * Unlike the other flags this falls back to true, so cash stays allowed as the default when
     * settings are unavailable or the field is null.
     */
    override suspend fun isAllowCashAsDefault(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.paymentMethodSettings?.allowCashAsDefault
            ?: true
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.deliverySettings?.isEnabled ?: false
    }

    override suspend fun isAddressViasFeatureEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isAddressViasFeatureEnabled ?: false
    }

    /**
     * Null reverseGeocodeSettings, a null field and a failed fetch all lead to 3.0 metres.
     */
    override suspend fun getMinimumMetresForRefresh(): Float {
        val minimumMetresForRefresh =
            (fetchRemoteSettings() as? Result.SuccessResult)?.data?.reverseGeocodeSettings?.minimumMetresForRefresh
        return minimumMetresForRefresh ?: 3.0f
    }

    /**
     * Only a null URL produces the error, and any non-null string, including an empty one, is
     * returned as a success.
     */
    override suspend fun getDriverJobApplicationUrl(): Result<String> {
        return when (val settingsResult = fetchRemoteSettings()) {
            is Result.SuccessResult -> settingsResult.data.driverJobApplicationUrl?.let {
                Result.SuccessResult(it)
            } ?: Result.ErrorResult(AppError(message = "URL is empty"))
            is Result.ErrorResult -> Result.ErrorResult(AppError(message = "URL is empty"))
        }
    }

    /**
     * Unlike the URL getters, this one uses different messages for a failed fetch and for an
     * absent fleet engine config.
     */
    override suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig> {
        return when (val settingsResult = fetchRemoteSettings()) {
            is Result.SuccessResult -> settingsResult.data.googleFleetEngine?.let {
                Result.SuccessResult(it)
            } ?: Result.ErrorResult(AppError(message = "Fleet engine config is empty"))
            is Result.ErrorResult -> Result.ErrorResult(AppError(message = "Can't fetch config"))
        }
    }

    /**
     * Returns null both when the fetch fails and when no currency code is set.
     */
    override suspend fun getCurrencyCode(): String? {
        val settingsResult = fetchRemoteSettings()
        val settings = (settingsResult as? Result.SuccessResult)?.data
        return settings?.currencyCode
    }

    /**
     * Gives an empty string when the fetch fails or the code is null, so callers see the same
     * value in both cases.
     */
    override suspend fun getCountryCode(): String {
        val settingsResult = fetchRemoteSettings()
        val settings = (settingsResult as? Result.SuccessResult)?.data
        return settings?.countryCode ?: ""
    }

    override suspend fun canSkipPickupFlightInfo(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.airportPickupSettings?.canSkip ?: false
    }

    override suspend fun isSendbirdChatEnabled(): Boolean {
        return (fetchRemoteSettings() as? Result.SuccessResult)?.data?.isSendbirdChatEnabled ?: false
    }
}
