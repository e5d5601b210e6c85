/*
 * Puts the subclass view into the menu screen's content slot, using the activity's menu view
 * model.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.compose.runtime.Composable
import app.menu.MenuScreen

@Composable
internal fun MenuContent(activity: MenuBaseActivity<*>, view: View?) {
    MenuScreen(activity.menuViewModel) {
        ViewHostContent(view)
    }
}
