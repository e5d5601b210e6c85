/*
 * Checks how createErrorResult picks a fallback drawable. A FetchException takes the
 * exceptionFallback from the request's defaults, ahead of the request's own fallback. Any other
 * throwable takes the request's own fallback, and a bare ImageRequest gives null.
 */
package image.loading

import android.graphics.drawable.ColorDrawable
import image.core.Fallback
import image.request.FetchException
import image.request.ImageRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorResultTest {

    /**
     * The two drawables have different colours and are separate objects, so assertSame can tell
     * which lambda supplied the result.
     */
    private val own = Fallback(ColorDrawable(0xFFFF0000.toInt()))
    private val exceptionDefault = Fallback(ColorDrawable(0xFF0000FF.toInt()))
    private val request = ImageRequest(
        fallback = { own },
        defaults = ImageRequest.Defaults(exceptionFallback = { exceptionDefault }),
    )

    @Test
    fun aFailedFetchShowsTheExceptionFallbackBeforeTheRequestsOwn() {
        val result = createErrorResult(request, FetchException("unreadable"))
        assertSame(exceptionDefault, result.fallback)
    }

    @Test
    fun anyOtherFailureSkipsTheExceptionFallbacks() {
        val result = createErrorResult(request, IllegalStateException("decode"))
        assertSame(own, result.fallback)
        // An ImageRequest with no arguments has no fallback of its own, so a failure that is not a
        // FetchException gets none.
        assertNull(createErrorResult(ImageRequest(), IllegalStateException("decode")).fallback)
    }
}
