/*
 * Abstraction for loading the app's remote settings as an app Result.
 */
package app.configuration.remote

import app.result.Result
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsDataSource {

    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings>

}
