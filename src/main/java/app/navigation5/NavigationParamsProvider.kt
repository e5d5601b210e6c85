/*
 * Resolves navigation params in two stages. It first parses the deep link from the settings'
 * intent data. If that fails, it reads a parcelable from the current activity's intent extras.
 * Only the second stage's error reaches the caller.
 */
package app.navigation5

import android.os.Bundle
import app.booking.factory.DeepLinkParser.parseDeepLink
import app.booking.settings.BookingSettings
import navigation.NavigationParams
import app.result.Result
import error.AppError

class NavigationParamsProvider(private val navigationSource: BookingSettings) {
    fun getNavigationParams(): Result<NavigationParams> {
        val source = navigationSource
        val params: Result<NavigationParams> = when (val data = source.settings.getIntentData()) {
            is Result.Success -> {
                val navigationParams = parseDeepLink(data.data)
                // A null from parseDeepLink counts as a failure, which sends control to the extras
                // fallback.
                if (navigationParams != null) {
                    Result.Success(navigationParams)
                } else {
                    Result.Error(AppError("Failed to map data to navigation params."))
                }
            }

            is Result.Error -> Result.Error(AppError("Failed to get data from intent"))
        }
        return when (params) {
            is Result.Success -> params
            is Result.Error -> {
                // Fall back to the params passed in the current activity's extras
                val activity = source.profile.activityProvider.getCurrentActivity()
                // A null activity and an activity with no extras both become an error, reported
                // below as failing to get data from the bundle.
                val extras: Result<Bundle> = activity?.let { current ->
                    current.intent.extras?.let { Result.Success(it) }
                } ?: Result.Error(AppError("Failed to get navigation params."))
                when (extras) {
                    is Result.Success -> {
                        // A bundle without a NavigationParams under EXTRA_NAVIGATION_PARAMS yields
                        // the navigation-params error.
                        val parcelable = extras.data.getParcelable<NavigationParams>("EXTRA_NAVIGATION_PARAMS")
                        if (parcelable != null) {
                            Result.Success(parcelable)
                        } else {
                            Result.Error(AppError("Failed to get navigation params."))
                        }
                    }

                    is Result.Error -> Result.Error(AppError("Failed to get data from bundle"))
                }
            }
        }
    }
}
