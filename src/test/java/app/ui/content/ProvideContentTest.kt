/*
 * Checks that ProvideContent gives the content it hosts its colour as LocalContentColor and a text
 * style merged onto the inherited LocalTextStyle. The test calls it directly, passing a Composer
 * and a changed-flags argument. It composes inside a ComposeView in a Robolectric activity, then
 * reads back what the content lambda captured.
 */
package app.ui.content

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProvideContentTest {

    @Test
    fun contentSeesTheColourAndTheStyleMergedOntoTheInheritedOne() {
        var seenColor: Color? = null
        var seenStyle: TextStyle? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = 20.sp)) {
                // The colour goes in as the Color's packed value converted to Long. The content
                // lambda takes the composer and changed flags itself, and 0 is passed as this
                // call's changed flags.
                ProvideContent(Color.Red.value.toLong(), TextStyle(fontWeight = FontWeight.Bold), { _: Composer, _: Int ->
                    seenColor = LocalContentColor.current
                    seenStyle = LocalTextStyle.current
                }, currentComposer, 0)
            }
        }
        activity.setContentView(view)
        // Composition runs once the view is attached and the main looper drains. Without idling
        // here, the assertions would run before the lambda has captured anything.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color.Red, seenColor)
        // The inherited 20 sp size surviving next to Bold shows the style was merged, not
        // replaced.
        assertEquals(20.sp, seenStyle!!.fontSize)
        assertEquals(FontWeight.Bold, seenStyle!!.fontWeight)
    }
}
