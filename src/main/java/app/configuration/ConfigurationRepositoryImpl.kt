/*
 * Serves app configuration settings read from a remote config data source. The one exception is
 * the alternate payment provider name, which comes from a local resource provider. Most methods
 * forward one remote call unchanged, while a few map remote models into domain types such as
 * SupportConfig, DomainCoordinates, DomainUrlConfiguration and DomainGoogleFleetEngineConfig.
 * Results are either nullable values, where a missing remote value becomes null, or Result
 * wrappers whose errors carry a reason. The class caches nothing, so each call goes back to its
 * source and the methods may be called in any order.
 */
package app.configuration

import app.config.DomainUrlConfiguration
import app.config3.RemoteConfigDataSource
import app.config3.ResourceProvider
import app.raltara.repository.DomainGoogleFleetEngineConfig
import app.domain.address.DomainCoordinates
import app.result.Result
import app.support.SupportConfig
import error.AppError

/**
 * Implementation of [ConfigurationRepository] that fetches configuration from remote config.
 */
class ConfigurationRepositoryImpl(
	private val localSource: ResourceProvider,
	private val remoteSource: RemoteConfigDataSource
) : ConfigurationRepository {
	override suspend fun getCurrencyCode(): String? {
		// Remote value only; null when remote returns none, and an empty remote string is still
		// returned as is.
		return remoteSource.getCurrencyCode()
	}

	override suspend fun isPostTripTipsEnabled(): Boolean =
		remoteSource.isPostTripTipsEnabled()

	override suspend fun isAllowCashAsDefault(): Boolean =
		remoteSource.isAllowCashAsDefault()

	override suspend fun getPassengerLocationUpdateIntervalSec(): Int =
		remoteSource.getPassengerLocationUpdateIntervalSec()

	override suspend fun isAddressViasFeatureEnabled(): Boolean =
		remoteSource.isAddressViasFeatureEnabled()

	override suspend fun canSkipPickupFlightInfo(): Boolean =
		remoteSource.canSkipPickupFlightInfo()

	override suspend fun getMinimumMetresForRefresh(): Int =
		remoteSource.getMinimumMetresForRefresh().toInt()

	override suspend fun isAttributeExtrasFeatureEnabled(): Boolean =
		remoteSource.isAttributeExtrasFeatureEnabled()

	/**
	 * A remote error result fails the safe cast and turns into null, so callers cannot tell a
	 * failed lookup from an absent URL.
	 */
	override suspend fun getDriverJobApplicationUrl(): String? =
		(remoteSource.getDriverJobApplicationUrl() as? Result.SuccessResult)?.data

	override suspend fun getCountryCode(): String? =
		remoteSource.getCountryCode()

	override suspend fun getCustomerSupportConfig(): SupportConfig? {
		// A null remote config yields null; otherwise the phone number, emails and subject are
		// copied into the domain SupportConfig with no checks on their values.
		return remoteSource.getCustomerSupportConfig()?.let {
			SupportConfig(
				phoneNumber = it.phoneNumber,
				emails = it.emails,
				emailSubject = it.emailSubject
			)
		}
	}

	override suspend fun isCashEnabled(): Boolean =
		remoteSource.isCashEnabled()

	override suspend fun isCreditCardEnabled(): Boolean =
		remoteSource.isCreditCardEnabled()

	override suspend fun isPromoCodeEnabled(): Boolean =
		remoteSource.isPromoCodeEnabled()

	override suspend fun hasPromoCodeRestriction(): Boolean =
		remoteSource.hasPromoCodeRestriction()

	override suspend fun isPaymentMethodRequired(): Boolean =
		remoteSource.isPaymentMethodRequired()

	override suspend fun isPaymentMethodPromptEnabled(): Boolean =
		remoteSource.isPaymentMethodPromptEnabled()

	override suspend fun isPaymentMethodScreenEnabled(): Boolean =
		remoteSource.isPaymentMethodScreenEnabled()

	override suspend fun isPairAndPayEnabled(): Boolean =
		remoteSource.isPairAndPayEnabled()

	override suspend fun isBusinessAccountEnabled(): Boolean =
		remoteSource.isBusinessAccountEnabled()

	override suspend fun canSkipDestinationFlightInfo(): Boolean =
		remoteSource.canSkipDestinationFlightInfo()

	override suspend fun isSendbirdChatEnabled(): Boolean =
		remoteSource.isSendbirdChatEnabled()

	override suspend fun getDefaultLocation(): DomainCoordinates? {
		val location = remoteSource.getDefaultLocation()
		// Both coordinates must be present: a remote latitude of 51.5 with a null longitude gives
		// null, never a half-filled DomainCoordinates.
		return if (location.latitude != null && location.longitude != null) {
			DomainCoordinates(
				latitude = location.latitude,
				longitude = location.longitude
			)
		} else {
			null
		}
	}
	override suspend fun isDeliveryEnabled(): Boolean =
		remoteSource.isDeliveryEnabled()

	override suspend fun isCashOnly(): Boolean =
		remoteSource.isCashOnly()

	override suspend fun isDestinationFlightInfoEnabled(): Boolean =
		remoteSource.isDestinationFlightInfoEnabled()

	/**
	 * This is the only value read from the local resource provider rather than remote config; it
	 * returns the data of the provider's label.
	 */
	override suspend fun getPaymentProviderNameAlt(): String? =
		localSource.label.data

	override suspend fun isPreBookingEnabled(): Boolean =
		remoteSource.isPreBookingEnabled()

	override suspend fun isGooglePayEnabled(): Boolean =
		remoteSource.isGooglePayEnabled()

	override suspend fun isTormenixCardEnabled(): Boolean =
		remoteSource.isTormenixCardEnabled()

	override suspend fun getPartnerDeliveryUrl(): Result<DomainUrlConfiguration> {
		// Remote errors are returned as they are; only a success goes through the enabled and URL
		// checks below.
		return when (val result = remoteSource.getPartnerDeliveryConfiguration()) {
			is Result.SuccessResult -> {
				val urlConfiguration = result.data
				// The enabled flag is checked before the URL, so a disabled feature yields the
				// not-enabled error even when a URL is set.
				if (urlConfiguration.isEnabled) {
					val url = urlConfiguration.url
					// When the feature is enabled, a null or empty URL such as "" is an error,
					// while the icon URL is passed on without any check.
					if (url.isNullOrEmpty()) {
						Result.ErrorResult(AppError("URL is empty"))
					} else {
						Result.SuccessResult(
							DomainUrlConfiguration(url, urlConfiguration.iconUrl)
						)
					}
				} else {
					Result.ErrorResult(AppError("Feature not enabled"))
				}
			}
			is Result.ErrorResult -> result
		}
	}

	override suspend fun getGoogleFleetEngineConfig(): Result<DomainGoogleFleetEngineConfig> {
		// Only the project id is carried into the domain config; a remote error is rewrapped in a
		// new ErrorResult holding the same error.
		return when (val result = remoteSource.getGoogleFleetEngineConfig()) {
			is Result.SuccessResult -> Result.SuccessResult(
				DomainGoogleFleetEngineConfig(
					projectId = result.data.projectId
				)
			)
			is Result.ErrorResult -> Result.ErrorResult(result.error)
		}
	}
}
