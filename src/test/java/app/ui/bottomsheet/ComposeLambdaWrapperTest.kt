/*
 * Checks that ComposeLambdaWrapper, cast to a composable lambda of Composer and Int, shows
 * different content depending on its last constructor argument. The show helper composes any such
 * lambda inside PassengerTheme in a fresh activity, passing the current composer and 0. It then
 * idles the main looper so the tree is ready to read.
 */
package app.ui.bottomsheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import com.stripe.android.paymentsheet.addresselement.n_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeLambdaWrapperTest {

    private fun show(content: Function2<Composer, Int, Unit>): ComposeView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return ComposeView(activity).also {
            it.setContent { PassengerTheme(dark = false) { content.invoke(currentComposer, 0) } }
            activity.setContentView(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun classIdPicksTheHeaderBannerOrTheAutocompleteQueryField() {
        // With a string first and 0 last, the wrapper shows that string.
        val banner = show(ComposeLambdaWrapper("Pickup in 5 min", 0, 0) as Function2<Composer, Int, Unit>)
        assertTrue(banner.printTree(), banner.printTree().contains("Pickup in 5 min"))

        val autocomplete = n_2()
        // With an n_2 instance first and 2 last, the wrapper shows a field that takes text input.
        val field = show(ComposeLambdaWrapper(autocomplete, 0, 2) as Function2<Composer, Int, Unit>)
        // The replaced text must reach autocomplete.r.text.value and also show in the tree.
        field.rootNode().performTextReplacement("Baker St")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Baker St", autocomplete.r.text.value)
        assertTrue(field.printTree(), field.printTree().contains("Baker St"))
    }
}
