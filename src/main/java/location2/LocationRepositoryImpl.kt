/*
 * Tracks the device location through the fused location provider and checks location settings for
 * callers. At construction, if coarse permission is granted, it starts a last-known-location read
 * and registers LocationUpdateListener with this repository. locationState prefers latestLocation
 * over lastLocation, and it registers for updates itself if init did not. fetchLocation suspends
 * until the settings check completes, and SettingsListener then resumes it with Outcome.Empty, or
 * with Outcome.Error after optionally starting a resolution.
 */
package location2

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import android.app.Activity
import android.content.IntentSender

import activitytracking.ActivityContextHolder

import app.booking.AppLogger

import app.domain.address.DomainCoordinates

import app.result.Outcome

import error.AppError

import location.state.LocationResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Permission is checked in init and again by the getter before it registers for updates.
 */
@SuppressLint("MissingPermission")
internal class LocationRepositoryImpl(
    @JvmField internal val activityProvider: ActivityContextHolder
) : LocationRepository {

    /**
     * Filled asynchronously by the completion callback in init. It stays null if that task fails
     * or has no result.
     */
    @JvmField internal var lastLocation: Location? = null
    /**
     * Takes precedence over lastLocation in locationState.
     */
    @JvmField internal var latestLocation: Location? = null

    /**
     * Created on first use, which is either in init or in locationState.
     */
    private val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activityProvider.getApplication())
    }
    /**
     * Created eagerly at construction, unlike fusedClient, and used only by fetchLocation.
     */
    private val settingsClient = LocationServices.getSettingsClient(activityProvider.getApplication())

    /**
     * Built once and shared by update registration and the settings check, so both use the same
     * request. The cast throws if the provider returns another type.
     */
    private val locationRequest by lazy {
        LocationRequestProvider().invoke() as LocationRequest
    }

    /**
     * Guards against registering a second listener. It is set only after requestLocationUpdates
     * returns without throwing.
     */
    private var isListening: Boolean = false

    init {
        // Only coarse permission is checked here, whereas locationState accepts either coarse or
        // fine.
        if (activityProvider.getApplication()?.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The callback runs later, so lastLocation can still be null right after
                // construction.
                fusedClient.lastLocation.addOnCompleteListener { task ->
                    if (task.isSuccessful) lastLocation = task.result
                }
                fusedClient.requestLocationUpdates(
                    locationRequest, LocationUpdateListener(this), Looper.getMainLooper()
                )
                isListening = true
            } catch (e: Exception) {
                // isListening stays false here, so the next locationState read tries to register
                // again if a permission holds by then.
                e.printStackTrace()
                AppLogger.error(
                    "LocationRepositoryImpl",
                    "Error in getting location", e
                )
            }
        }
    }

    override val locationState: LocationResult
        get() {
            // Reading this property can register for updates. A failure of that call propagates to
            // the reader, unlike the same call in init.
            if (!isListening && listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ).any { activityProvider.getApplication()?.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            ) {
                // This registers only once either location permission has been granted.
                fusedClient.requestLocationUpdates(
                    locationRequest, LocationUpdateListener(this), Looper.getMainLooper()
                )
                isListening = true
            }

            // Example: if latestLocation is null and lastLocation is set, the result is a Location
            // with isLastKnowLocation true. If latestLocation is set, it is used and the flag is
            // false.
            val location = latestLocation ?: lastLocation
            return if (location != null) {
                LocationResult.Location(
                    coordinates = DomainCoordinates(location.latitude, location.longitude),
                    // only the cached last known location is available
                    isLastKnowLocation = latestLocation == null && lastLocation != null
                )
            } else {
                // Returned when neither fix exists yet, for example before the last-location task
                // completes.
                LocationResult.LocationNotFound
            }
        }

    override suspend fun fetchLocation(showResolution: Boolean): Outcome {
        // An activity is required up front because a resolution may have to be started from it.
        val activity = activityProvider.getCurrentActivity()
        if (activity == null) {
            return Outcome.Error(AppError("Missing activity."))
        }

        // suspendCoroutine is not cancellable, so the caller waits until SettingsListener resumes
        // it.
        return suspendCoroutine { continuation ->
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            settingsClient.checkLocationSettings(builder.build())
                .addOnCompleteListener(SettingsListener(continuation, showResolution, activity))
        }
    }

    /**
     * Resumes the continuation from the settings task completion. It holds the activity and
     * whether a resolution should be attempted.
     */
    class SettingsListener<TResult>(
        private val continuation: Continuation<Outcome>,
        private val showResolution: Boolean,
        private val activity: Activity
    ) : OnCompleteListener<TResult> {

        override fun onComplete(task: Task<TResult>) {
            if (task.isSuccessful) {
                // Empty means the current settings satisfy locationRequest.
                continuation.resume(Outcome.Empty)
            } else {
                // A resolution is attempted only when requested and only if the failure is a
                // ResolvableApiException. Any other exception skips it.
                if (showResolution) {
                    try {
                        val resolvable = task.exception as? ResolvableApiException
                        // 777 is the request code of the resolution result
                        resolvable?.startResolutionForResult(
                            activity, 777
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // the resolution could not be started; the failure is reported below
                    }
                }
                // Error is returned even after a resolution was started. Its message is null when
                // the task carries no exception.
                continuation.resume(Outcome.Error(AppError(task.exception?.message)))
            }
        }
    }
}
