/*
 * Builds an InfoDialog with a title, a message and only a confirm label, shows its underlying
 * dialog, and checks the texts it displays. It then checks that the cancel button stays hidden and
 * that a confirm click runs the callback once and closes the dialog.
 */
package app.ui.components2

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The component needs none of the app's start steps, so the test runs under a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoDialogTest {

    @Test
    fun dialogShowsItsTextsAndItsButtonActsThenDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        // No label or handler is given for a cancel button; only the confirm side is set.
        val info = InfoDialog(
            context = activity,
            title = "Remove card",
            message = "The card will no longer be offered.",
            buttonPositiveRes = android.R.string.ok,
            onPositiveClick = { confirmed++ }
        )
        // The dialog property is nullable, and the !! asserts that it exists as soon as the
        // InfoDialog is built.
        val dialog = info.dialog!!
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Remove card", dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("The card will no longer be offered.", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        // Only the confirm button has a text, so the cancel button stays hidden.
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.btnCancel)!!.visibility)

        dialog.findViewById<Button>(R.id.btnOk)!!.performClick()
        // The looper is drained after the click so that a dismissal posted to the main thread has
        // run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
        // No cancel listener was passed in, and confirming leaves it unset.
        assertTrue(info.cancelListener == null)
    }
}
