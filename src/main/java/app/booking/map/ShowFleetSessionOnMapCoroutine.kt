/*
 * Styles the consumer map and starts showing the model's fleet journey-sharing session.
 * invokeSuspend runs straight through without suspending, first turning the loading view on. When
 * the model has a fleet session and the screen has a consumer controller, it sets route polyline
 * and marker styles on the controller's map style, then passes the session to showSession. It
 * returns Unit when a fleet session is present and null otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import app.map.marker.bitmapDescriptorFromDrawable
import mapmodels.MapModel
import app.theme.ThemeColors
import app.ui.color.ColorConverter
import ui.StringResolver
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "BookingActivity.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity\$showGoogleFleetSessionOnMap\$2"
)
internal class ShowFleetSessionOnMapCoroutine(
    val activity: BookingActivity,
    val mapModel: MapModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShowFleetSessionOnMapCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShowFleetSessionOnMapCoroutine(activity, mapModel, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val bookingActivity = activity
        // Loading is turned on in every run, even with no session, and nothing here turns it off.
        bookingActivity.setLoadingVisible(true)
        val googleFleetSession = mapModel.googleFleetSession
        var unit: Unit? = null
        if (googleFleetSession != null) {
            val journeySharingSession = googleFleetSession.journeySharingSession
            if (bookingActivity.consumerController != null) {
                bookingActivity.setLoadingVisible(true)
                val consumerController = bookingActivity.consumerController
                if (consumerController != null) {
                    val consumerMapStyle = consumerController.consumerMapStyle
                    val polylineOptions = PolylineOptions()
                    // Three colours are resolved from the activity's theme by id. The line uses
                    // the secondary colour unless the primary matches the third, in which case it
                    // uses the primary; for example, a primary equal to the third colour gives a
                    // primary-coloured line.
                    val primaryColor = ColorConverter.toColor(ThemeColors.resolveThemeColor(bookingActivity, 2130903342))
                    val secondaryColor = ColorConverter.toColor(ThemeColors.resolveThemeColor(bookingActivity, 2130903333))
                    // Route line style 1 is 6 dp wide, converted to pixels, with round caps at
                    // both ends, and is made visible.
                    consumerMapStyle.setPolylineStyleOptions(
                        1,
                        polylineOptions.color(
                            ColorConverter.toArgb(
                                if (!ThemeColors.isSameColor(
                                        primaryColor,
                                        ColorConverter.toColor(ThemeColors.resolveThemeColor(bookingActivity, 2130903356))
                                    )
                                ) secondaryColor else primaryColor
                            )
                        ).width(StringResolver.dpToPx(6).toFloat()).startCap(RoundCap()).endCap(RoundCap()).jointType(2)
                            .visible(true)
                    )
                    // Polyline style 2 gets nothing beyond being hidden.
                    consumerMapStyle.setPolylineStyleOptions(2, PolylineOptions().visible(false))
                    val markerOptions = bookingActivity.markerOptions
                    // Marker style 1 is set only when the activity has marker options, reusing
                    // their icon centred on the point by the 0.5, 0.5 anchor; otherwise style 1 is
                    // left as it was.
                    if (markerOptions != null) {
                        consumerMapStyle.setMarkerStyleOptions(1, MarkerOptions().icon(markerOptions.icon).visible(true).anchor(0.5f, 0.5f))
                    }
                    consumerMapStyle.setMarkerStyleOptions(2, MarkerOptions().icon(bookingActivity.bitmapDescriptorFromDrawable(2131165564)).visible(true))
                    consumerMapStyle.setMarkerStyleOptions(3, MarkerOptions().icon(bookingActivity.bitmapDescriptorFromDrawable(2131165507)).visible(true))
                    consumerMapStyle.setMarkerStyleOptions(4, MarkerOptions().icon(bookingActivity.bitmapDescriptorFromDrawable(2131165577)).visible(true))
                }
                // The controller is read again here; if it has become null since the check above,
                // this throws instead of showing the session.
                val sessionController = bookingActivity.consumerController
                    ?: throw UninitializedPropertyAccessException("lateinit property consumerController has not been initialized")
                sessionController.showSession(journeySharingSession)
            }
            unit = Unit
        }
        return unit
    }
}
