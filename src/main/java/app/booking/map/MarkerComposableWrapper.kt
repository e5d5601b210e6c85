/*
 * Composes a map marker inside the app theme, then measures the hosting view at its natural size,
 * draws it into an ARGB bitmap and passes that bitmap to the marker owner. This happens only if
 * the owner reports itself visible. LaunchedEffect with a Unit key runs this once each time the
 * composable enters composition.
 */
package app.booking.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import app.map.marker.drawMapMarker
import app.theme.PassengerTheme

@Composable
fun MarkerComposableWrapper(markerOwner: MarkerBitmapView) {
    PassengerTheme(false) {
        // The hosting view, rendered into the marker bitmap below
        val view = LocalView.current

        drawMapMarker(
            model = markerOwner.model,
        )

        // Renders the view into a bitmap once composed
        LaunchedEffect(Unit) {
            if (markerOwner.visible()) {
                // Execute the measurement logic
                view.apply {
                    // UNSPECIFIED specs of size 0 let the view take whatever size its content asks
                    // for, and the bitmap below uses exactly that size.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    layout(0, 0, view.measuredWidth, view.measuredHeight)
                    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))

                    markerOwner.onBitmapReady(bitmap)
                }
            }
        }
    }
}
