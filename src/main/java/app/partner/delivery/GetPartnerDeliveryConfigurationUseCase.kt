package app.partner.delivery

import app.config.DomainUrlConfiguration
import app.configuration.ConfigurationRepository
import app.result.Result

/**
 * The partner delivery's configuration, as the configuration repository reads it: an error when
 * the feature is off or has no URL.
 */
class GetPartnerDeliveryConfigurationUseCase(private val configurationRepository: ConfigurationRepository) {

    suspend fun getConfiguration(): Result<DomainUrlConfiguration> = configurationRepository.getPartnerDeliveryUrl()
}
