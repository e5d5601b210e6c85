/*
 * Serves user settings from a local store for up to five minutes after a successful remote fetch,
 * and goes to the remote store otherwise. Each remote read is mirrored into the local store, and
 * only a successful local write restarts the five-minute window held in lastFetchTime. Saving
 * settings clears that window first, so the next read goes remote, and then sends only the tip
 * amount and currency base. Both directions convert between the stored tip fields and the domain
 * tip, which exists only when amount and base are both present.
 */
package app.usersettings

import app.booking.factory.MonetaryMapper
import app.result.Outcome
import app.result.Result
import app.tipping.DomainTip
import app.tipping.DomainUserSettings
import app.usersettings2.UserSettingsDataSource
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.util.Date

class UserSettingsRepositoryImpl(
    private val remoteSource: UserSettingsDataSource,
    private val localSource: UserSettingsDataSource,
    private val dispatcher: () -> Any?,
) : UserSettingsRepository {

    private var lastFetchTime: Date? = null

    override suspend fun getUserSettings(forceRefresh: Boolean): Result<DomainUserSettings> {
        lastFetchTime.let {
            // The window is 300000 ms: if the last fetch was 240 s ago, the read uses local data,
            // and if it was 301 s ago, the read goes remote. A forced refresh or a missing fetch
            // time also goes remote.
            if (forceRefresh || it == null || (Date().time - it.time) > 5 * 60 * 1000) {
                return fetchFromRemote()
            }
        }

        // A local failure falls back to a remote fetch instead of being returned.
        return when (val result = localSource.getUserSettings()) {
            is Result.ErrorResult -> fetchFromRemote()
            is Result.SuccessResult -> Result.SuccessResult(toDomainModel(result.data))
        }
    }

    override suspend fun updateUserSettings(userSettings: DomainUserSettings): Result<Unit> {
        lastFetchTime = null
        val tipAmount = userSettings.tip?.monetaryAmount?.amountAsType
        val currencyBase = userSettings.tip?.monetaryAmount?.type?.let { with(MonetaryMapper) { it.toMonetaryAmountBase() } }
        val userSettingsData = UserSettings(defaultTipValue = tipAmount, defaultTipBase = currencyBase)
        return when (val outcome = remoteSource.updateUserSettings(userSettingsData)) {
            is Outcome.Empty -> Result.SuccessResult(Unit)
            is Outcome.Error -> Result.ErrorResult(outcome.error)
        }
    }

    private suspend fun fetchFromRemote(): Result<DomainUserSettings> {
        return when (val result = remoteSource.getUserSettings()) {
            is Result.ErrorResult -> result
            is Result.SuccessResult -> {
                if (localSource.updateUserSettings(result.data) is Outcome.Empty) {
                    lastFetchTime = Date()
                }
                Result.SuccessResult(toDomainModel(result.data))
            }
        }
    }

    private fun toDomainModel(userSettings: UserSettings): DomainUserSettings {
        val tipAmount = userSettings.defaultTipValue
        val currencyType = userSettings.defaultTipBase

        return DomainUserSettings(
            tip = if (tipAmount != null && currencyType != null) {
                val monetaryAmount = DomainMonetaryAmount(
                    type = with(MonetaryMapper) { currencyType.toDomainMonetaryAmountType() },
                    amountAsType = tipAmount
                )
                DomainTip(monetaryAmount = monetaryAmount)
            } else {
                null
            }
        )
    }

}
