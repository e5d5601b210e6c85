/*
 * Builds the app-update status from the local data source, and consults the remote one only when
 * the local source reports an update.
 */
package app.update

import app.domain.update.DomainUpdate
import app.result.Result
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import app.update2.AppUpdateDataSource

class ApplicationUpdateRepositoryImpl(
    private val remoteDataSource: AppUpdateDataSource,
    private val localDataSource: AppUpdateDataSource,
) : ApplicationUpdateRepository {
    override suspend fun checkForUpdate(): Result<DomainUpdate> {
        val updateInfo = getUpdateInfo(localDataSource)

        return if (updateInfo.isUpdateAvailable) {
            // Availability then also needs the remote source to agree. Deprecation stays local,
            // and the store URL falls back to the local one when the remote gives none.
            val remoteUpdateInfo = getUpdateInfo(remoteDataSource)
            Result.SuccessResult(
                DomainUpdate(
                    isAvailable = remoteUpdateInfo.isUpdateAvailable,
                    isDeprecated = updateInfo.isDeprecated,
                    storeUrl = remoteUpdateInfo.storeUrl ?: updateInfo.storeUrl
                )
            )
        } else {
            Result.SuccessResult(
                DomainUpdate(
                    isAvailable = updateInfo.isUpdateAvailable,
                    isDeprecated = updateInfo.isDeprecated,
                    storeUrl = updateInfo.storeUrl
                )
            )
        }
    }

    /**
     * A failing source is replaced by ApplicationUpdateInfo(false) instead of passing the error
     * on, so checkForUpdate never returns ErrorResult.
     */
    suspend fun getUpdateInfo(source: AppUpdateDataSource): ApplicationUpdateInfo =
        when (val update = source.checkForUpdate()) {
            is Result.SuccessResult -> update.data
            is Result.ErrorResult -> ApplicationUpdateInfo(false)
        }
}
