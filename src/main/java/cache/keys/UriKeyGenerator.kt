/*
 * Derives cache keys from URIs, and android.resource URIs also carry the current night-mode bits
 * so light and dark variants cache separately.
 */
package cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.RequestOptions

internal class UriKeyGenerator : KeyGenerator<Uri> {

    override fun generateKey(value: Uri, requestOptions: RequestOptions): String {
        if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // cache key is (uri + night mode)
            return "$value-${requestOptions.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }

        // Every other scheme is keyed by its full URI string alone.
        return value.toString()
    }
}
