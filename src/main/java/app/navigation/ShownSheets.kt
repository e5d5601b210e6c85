package app.navigation

import activitytracking.ActivityContextHolder
import androidx.fragment.app.DialogFragment

/** Closes the sheets of the given classes shown on the current activity, on its UI thread. */
fun ActivityContextHolder.dismissShownSheets(vararg sheets: Class<out DialogFragment>) {
    val activity = getCurrentActivity() ?: return
    activity.runOnUiThread {
        activity.supportFragmentManager.fragments.filter { shown -> sheets.any { it.isInstance(shown) } }
            .forEach { (it as DialogFragment).dismissAllowingStateLoss() }
    }
}
