/*
 * Stand-in for Coil's ImageRequest under the short name app/image's ImageRequestUtil uses: h_2
 * holds the served coil3 request, its builder a_2 takes the data in c and builds with a().
 */
package k3

import android.content.Context
import coil3.request.ImageRequest

class h_2(val request: ImageRequest) {
    class a_2(val context: Context) {
        @JvmField
        var c: Any? = null

        fun a(): h_2 = h_2(ImageRequest.Builder(context).data(c).build())
    }
}
