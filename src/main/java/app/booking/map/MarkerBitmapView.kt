/*
 * Hosts a hidden ComposeView inside a FrameLayout so the marker composable can run for a MapMarker
 * without being shown. The view passes itself to MarkerComposableWrapper, which thereby receives
 * the model, the visibility check and the onBitmapReady callback.
 */
package app.booking.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import mapmodels.MapMarker
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

@SuppressLint("ViewConstructor")
class MarkerBitmapView(
    context: BookingActivity,
    val model: MapMarker,
    val visible: () -> Boolean,
    val onBitmapReady: (Bitmap) -> Unit
) : FrameLayout(context) {
    init {
        ComposeView(context).apply {
            visibility = GONE
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            this@MarkerBitmapView.addView(this)
            setContent {
                MarkerComposableWrapper(this@MarkerBitmapView)
            }
        }
    }

}
