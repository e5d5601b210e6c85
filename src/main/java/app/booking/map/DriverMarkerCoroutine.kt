/*
 * Runs as a resumable state machine that puts one driver marker on the booking screen's map.
 * invokeSuspend first asks the screen's driver marker factory for marker options built from the
 * given coordinates, bearing and icon URL. If that call suspends, it returns and is resumed later
 * with the options. Once options arrive, a marker is added to the screen's consumer map, tagged
 * with the driver's description and added to the marker holder's extra markers. With no options or
 * no map, nothing is added.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import android.content.Context
import app.domain.address.DomainCoordinates
import app.map2.DriverMapMarkerOptions
import mapmodels.DriverMarkerModel
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "BookingActivity.kt",
    lineNumbers = [989],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity\$updateSelraDexMeMapMarkers\$3\$1\$1"
)
internal class DriverMarkerCoroutine(
    val activity: BookingActivity,
    val markerContext: DomainCoordinates,
    val driverInfo: DriverMarkerModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Where invokeSuspend picks up: 0 on the first run, 1 once the factory call has resumed it
     * with the options. It is set to 1 before the call, so a suspended call comes back to branch
     * 1.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DriverMarkerCoroutine(activity, markerContext, driverInfo, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call runs a fresh copy made by create, so this instance's label stays 0.
        return (create(p1, p2) as DriverMarkerCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val driver = driverInfo
        val activity = this.activity
        val options: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The screen's driver marker factory makes the options; the call may suspend.
                val create = activity.driverMarkerFactory::createDriverMapMarkerOptions
                val call = create as (Context, DomainCoordinates, Float?, String?, Int?, Continuation<Any?>) -> Any?
                options = call(activity, markerContext, driver.bearing, driver.iconUrl, null, this)
                if (options == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                options = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val markerOptions = options as MarkerOptions?
        val mapMarkerOptions = markerOptions ?: return Unit
        val consumerGoogleMap = activity.consumerMap
        val marker = consumerGoogleMap?.addMarker(mapMarkerOptions)
        if (marker != null) {
            marker.setTag(driver.buildDescription())
            activity.markerHolder.extraMarkers.add(marker)
        }
        return Unit
    }
}
