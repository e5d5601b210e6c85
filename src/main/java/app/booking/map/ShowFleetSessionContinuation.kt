/*
 * Holds the suspended state of the screen's showGoogleFleetSessionOnMap. When resumed, it records
 * the delivered value, marks label as resumed and calls that function again with this object as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import mapmodels.MapModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "BookingActivity.kt",
    lineNumbers = [506, 517],
    methodName = "showGoogleFleetSessionOnMap",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity"
)
internal class ShowFleetSessionContinuation(
    val outerActivity: BookingActivity,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var state: MapModel? = null
    var result: Any? = null
    var activity: BookingActivity? = null
    var mapActivity: BookingActivity? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        // The sign bit tells the suspend function that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        // The model argument is null on this path, and the function's return value, which may be
        // COROUTINE_SUSPENDED, passes straight back to whoever resumed this.
        return BookingActivity.showGoogleFleetSessionOnMap(outerActivity, null, this)
    }
}
