/*
 * Builds Google Maps marker options for a driver from one of three icon sources: an icon
 * downloaded from a URL, a drawable resource id, or a default marker drawable. The default bitmap
 * and the Coil image loader are each created on first use and then reused by later calls on the
 * same instance. createDriverMapMarkerOptions suspends only because the URL path waits on
 * downloadIcon. The chosen bitmap is scaled to a dimension resource, centred on the position and
 * optionally rotated.
 */
package app.map2

import android.content.Context
import com.belronex.passengerapp.R
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.domain.address.DomainCoordinates
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.placeholder
import coil3.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.max

class DriverMapMarkerOptions(context: Context) {

    /**
     * Decoded at most once per instance; null when the drawable cannot be resolved, which later
     * lets createDriverMapMarkerOptions return null.
     */
    private val defaultBitmap: Bitmap? by lazy {
        val drawable: Drawable =
            context.getDrawable(R.drawable.ic_belronex_map_marker_big)
                ?: return@lazy null
        drawable.toBitmap()
    }

    private val imageLoader by lazy {
        context.imageLoader

    }

    suspend fun createDriverMapMarkerOptions(
        context: Context,
        sanitizedCoordinates: DomainCoordinates,
        sanitizedBearing: Float?,
        markerMapIconUrl: String?,
        markerMapIcon: Int?
    ): MarkerOptions? {
        // A URL takes priority over the resource id. A failed download or an unresolvable resource
        // falls back to the default bitmap. If that is also null, no marker options are returned.
        val bitmap = when (markerMapIconUrl) {
            null -> {
                if (markerMapIcon != null) {
                    ContextCompat.getDrawable(context, markerMapIcon)?.toBitmap()
                        ?: defaultBitmap
                } else {
                    defaultBitmap
                }
            }
            else ->
                downloadIcon(context, markerMapIconUrl)
        } ?: defaultBitmap ?: return null
        return MarkerOptions()
            .position(
                LatLng(
                    sanitizedCoordinates.latitude,
                    sanitizedCoordinates.longitude
                )
            ).run {
                val iconSize = context.resources.getDimension(R.dimen.cab_marker_icon_size)
                // Fits the longer side to the target size and keeps the aspect ratio. For example,
                // an icon size of 48 px and a 96x64 bitmap give a scale of 0.5 and a 48x32 marker.
                val scale = iconSize / max(bitmap.width, bitmap.height)

                val newWidth = scale * bitmap.width
                val newHeight = scale * bitmap.height
                // Passing false skips bilinear filtering while resizing.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    newWidth.toInt(),
                    newHeight.toInt(),
                    false
                )
                icon(
                    BitmapDescriptorFactory.fromBitmap(scaledBitmap)
                )
            }
            .anchor(0.5f, 0.5f)
            .apply {
                // With no bearing, the options keep their default rotation.
                if (sanitizedBearing != null) {
                    rotation(sanitizedBearing)
                }
            }
    }

    /**
     * Disabling hardware bitmaps yields a software bitmap whose pixels can be read for scaling.
     * The function returns null when the request produces no image.
     */
    private suspend fun downloadIcon(context: Context, markerMapIconUrl: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(markerMapIconUrl)
            .placeholder(R.drawable.ic_belronex_map_marker_big)
            .allowHardware(false)
            .build()
        val result = imageLoader.execute(request)
        val image = (result.image ?: return null)
        return image.toBitmap()
    }
}
