/*
 * Builds the request screen's toolbar from the flight status and publishes it through
 * toolbarLiveData. Each status branch picks a title and subtitle, a close icon that calls
 * requestDismiss, and an optional skip text action. The skip action calls navigateHome first and
 * then launches requestSkip in viewModelScope, so the skip callbacks run after navigation has been
 * requested.
 */
package app.screens.caltarix

import app.R
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import flightstatus.FlightStatus

internal suspend fun BaseRequestViewModel.setToolbar(status: FlightStatus) {
        val onDismiss: () -> Unit = { requestDismiss() }
        // The click lambda cannot suspend, so requestSkip is started as a new coroutine in
        // viewModelScope rather than called directly.
        val onSkipAction: () -> Unit = {
            navigateHome()
            viewModelScope.launch { requestSkip() }
        }

        // The skip action is shown only when the configuration allows it for this status and a skip callback is set.
        val (title, subtitle, leftAction, rightAction) = when (status) {
            FlightStatus.IN_FLIGHT -> {
                // The destructuring above reads the Quad values in order as title, subtitle, left
                // action and right action.
                Quad(
                    stringResolver.getString(R.string.trip_request_in_flight_title),
                    stringResolver.getString(R.string.trip_request_in_flight_info),
                    IconModel(R.drawable.ic_close_24dp, contentDescription = stringResolver.getString(R.string.app_close), onClick = onDismiss),
                    if (configurationRepository.isSkipEnabled() && skipCallback != null) ActionableTextModel(stringResolver.getString(R.string.app_skip), onSkipAction, true) else null
                )
            }

            // Only the DELAYED branch uses its own strings and checks isDelayedSkipEnabled instead
            // of isSkipEnabled.
            FlightStatus.DELAYED -> {
                Quad(
                    stringResolver.getString(R.string.trip_request_delayed),
                    stringResolver.getString(R.string.trip_request_delayed_info),
                    IconModel(R.drawable.ic_close_24dp, contentDescription = stringResolver.getString(R.string.app_close), onClick = onDismiss),
                    if (configurationRepository.isDelayedSkipEnabled() && skipCallback != null) ActionableTextModel(stringResolver.getString(R.string.app_skip), onSkipAction, true) else null
                )
            }

            // SCHEDULED and NONE reuse the in-flight strings and skip check, so they get the same
            // toolbar as IN_FLIGHT.
            FlightStatus.SCHEDULED,
                FlightStatus.NONE -> {
                Quad(
                    stringResolver.getString(R.string.trip_request_in_flight_title),
                    stringResolver.getString(R.string.trip_request_in_flight_info),
                    IconModel(R.drawable.ic_close_24dp, contentDescription = stringResolver.getString(R.string.app_close), onClick = onDismiss),
                    if (configurationRepository.isSkipEnabled() && skipCallback != null) ActionableTextModel(stringResolver.getString(R.string.app_skip), onSkipAction, true) else null
                )
            }

        }

        // LiveData value assignment must happen on the main thread, and the logo is always hidden
        // on this toolbar.
        toolbarLiveData.value = ToolbarModel(
            titleText = title,
            subtitleText = subtitle,
            logoVisible = false,
            leftAction = leftAction,
            rightAction = rightAction
        )
    }
