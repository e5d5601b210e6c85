package app.configuration.remote

import Go.M_2
import Io.f_2
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsApi {

    /**
     * Fetches the booking UI settings with a GET to this relative path.
     */
    @f_2("/v1/booking-ui-settings")
    suspend fun fetchBookingUiSettings(): M_2<AppRemoteSettings>

}
