package app.polyline

import app.domain.address.DomainCoordinates
import com.google.android.gms.maps.model.LatLng

/**
 * Decodes a route in the encoded polyline format (each coordinate a zig-zag delta of 1e-5
 * degrees, written in 5-bit groups offset by 63).
 */
fun decodePolyline(encoded: String): List<DomainCoordinates> {
    val points = ArrayList<DomainCoordinates>()
    var index = 0
    var latitude = 0
    var longitude = 0
    while (index < encoded.length) {
        val deltas = IntArray(2)
        for (i in 0..1) {
            var result = 0
            var shift = 0
            var chunk: Int
            do {
                chunk = encoded[index++].code - 63
                result = result or ((chunk and 0x1f) shl shift)
                shift += 5
            } while (chunk >= 0x20)
            deltas[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        latitude += deltas[0]
        longitude += deltas[1]
        points += DomainCoordinates(latitude / 1e5, longitude / 1e5)
    }
    return points
}

fun toLatLngList(points: List<DomainCoordinates>): List<LatLng> = points.map { LatLng(it.latitude, it.longitude) }
