/*
 * Builds a MessageDialog with a title, two button labels and a checkbox but no message, then
 * checks which parts are visible. It also checks that the positive button reports the checkbox
 * state and dismisses without calling the cancel listener, and that cancelling does call it. The
 * same MessageDialog is shown a second time after its dismissal, so the test relies on the dialog
 * being shown again after it closes.
 */
package app.ui.components2

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Space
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageDialogTest {

    @Test
    fun positiveButtonReportsTheCheckboxAndDismissesWhileUnsetPartsStayHidden() {
        // The type is nullable so the test can tell "never reported" apart from a report of false.
        var reported: Boolean? = null
        var cancelled = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val messageDialog = MessageDialog(
            context = activity,
            title = "Remove card?",
            positiveButtonTextId = android.R.string.ok,
            negativeButtonTextId = android.R.string.cancel,
            checkBoxId = android.R.string.selectAll,
            actionHandler = { reported = it },
            cancelListener = { cancelled = true },
        )
        messageDialog.dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = messageDialog.dialog

        assertEquals("Remove card?", dialog.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        // With no message given, the message view is GONE, while the space between the two buttons
        // stays visible.
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.textViewMessage)!!.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<Space>(R.id.buttonSpace)!!.visibility)

        // The box is ticked before the click, so the handler has to report true.
        dialog.findViewById<CheckBox>(R.id.dialog_checkbox)!!.isChecked = true
        dialog.findViewById<Button>(R.id.btnPositive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, reported)
        assertFalse(dialog.isShowing)
        // Closing through the positive button does not count as a cancel.
        assertFalse(cancelled)

        messageDialog.dialog.show()
        // cancel() on the re-shown dialog is the path that reaches the cancel listener.
        messageDialog.dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
    }
}
