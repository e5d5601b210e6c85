/*
 * Calls AnnotationClickHandler with two URL ranges and checks, through the activity's shadow,
 * whether the handler ran and which address was opened. The enabled flag decides both: true gives
 * one handler call and an activity for the first range's address, while false gives neither.
 */
package app.ui.callbacks

import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnnotationClickHandlerTest {

    // The link is clicked on a screen, so it opens from an activity.
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Two ranges tagged URL, at 0..5 and 6..9, and only the first one's address is expected to
     * open.
     */
    private val links = listOf(AnnotatedString.Range("https://example.org/terms", 0, 5, "URL"), AnnotatedString.Range("https://example.org/other", 6, 9, "URL"))

    @Test
    fun anEnabledLinkRunsTheHandlerAndOpensTheFirstAnnotationsAddress() {
        var clicks = 0
        AnnotationClickHandler(true, { clicks++ }, context).invoke(links)
        assertEquals(1, clicks)
        // nextStartedActivity is the intent the activity started, and its data must be the first
        // range's address.
        assertEquals("https://example.org/terms", shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun aDisabledLinkDoesNothing() {
        var clicks = 0
        AnnotationClickHandler(false, { clicks++ }, context).invoke(links)
        assertEquals(0, clicks)
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
