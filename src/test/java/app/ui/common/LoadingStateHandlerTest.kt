package app.ui.common

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.core.Event
import app.injection.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A screen on the app's screen base whose view model posts status messages, as saving screens do.
class SavingViewModel(application: Application) : BaseViewModel(application)

class SavingScreen : BaseScreenFragment<SavingViewModel>(SavingViewModel::class.java) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(requireContext())
    }
}

// The same on the app's bottom sheet base, as the favourite and card actions sheets delete.
class SavingSheet : BaseBottomSheetFragment<SavingViewModel>(SavingViewModel::class.java) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(requireContext())
    }
}

@RunWith(RobolectricTestRunner::class)
class LoadingStateHandlerTest {

    /** A button style's label (the ride cancel's) is the loading dialog's text, as a warning's is. */
    @Test
    fun aStatusShowsTheLoadingDialogWithItsTextAndTheEndOfWorkClosesItAndTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = SavingViewModel(activity.application)
        val screen = SavingScreen().apply { binding = ViewModelFactory { viewModel } }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, screen).addToBackStack("saving").commit()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.statusMessageEvents.postValue(Event(DefaultButtonStyle.DEFAULT))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.loadingDialog.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(2131951756), dialog.findViewById<TextView>(R.id.message)!!.text.toString())

        viewModel.statusMessageEvents.postValue(Event(WarningMessage.DEFAULT))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(2131952586), dialog.findViewById<TextView>(R.id.message)!!.text.toString())

        viewModel.statusMessageEvents.postValue(Event(NoButtonStyle.NONE))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The dialog's dismissal asks the view model to close, and the screen leaves the back stack.
        assertFalse(screen.isAdded)
    }

    /** A sheet's status shows its loading dialog too (a notice for the screen's toasts is another stream); the end closes the sheet. */
    @Test
    fun aStatusOnASheetShowsTheLoadingDialogAndTheEndOfWorkClosesItAndTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = SavingViewModel(activity.application)
        val sheet = SavingSheet().apply { binding = ViewModelFactory { viewModel } }
        sheet.show(activity.supportFragmentManager, "saving")
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.statusMessageEvents.postValue(Event(SecondaryButtonStyle.SECONDARY))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sheet.loadingDialog.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(SecondaryButtonStyle.SECONDARY.iconResId!!), dialog.findViewById<TextView>(R.id.message)!!.text.toString())

        viewModel.statusMessageEvents.postValue(Event(NoButtonStyle.NONE))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(sheet.isAdded)
    }
}
