/*
 * Wraps each content view set by a subclass in a Compose menu screen backed by a MenuViewModel.
 * setContentView is the entry point: it subscribes to dialog message events, places the subclass
 * view inside MenuContent, then starts the menu view model. For that reason menuViewModel must be
 * assigned before setContentView is called. Back presses are routed through the menu state, and
 * each dialog event is consumed before it is shown through DialogUtils.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import app.core.Event
import app.dialog.events.BaseDialogEvent
import app.menu.MenuViewModel
import app.theme.PassengerTheme
import app.ui.common.BaseActivity
import app.ui.common.BaseViewModel
import app.dialog.events.DialogUtils

@Keep
abstract class MenuBaseActivity<T : BaseViewModel>(
    viewModelClass: Class<T>,
) : BaseActivity<T>(viewModelClass) {

    /**
     * Reading this before it is assigned, in setContentView, onResume or onBackPressed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    override fun setContentView(view: View?) {
        // Each call adds another observer, bound to this activity's lifecycle.
        menuViewModel.messageEvents.observe(this@MenuBaseActivity, Observer {
            handleEvent(this@MenuBaseActivity, it)
        })
        super.setContentView(ComposeView(this).apply {
            setContent {
                PassengerTheme(false) {
                    MenuContent(
                        this@MenuBaseActivity,
                        view
                    )
                }
            }
        })
        menuViewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val state = menuViewModel.uiState.value
        // An open menu consumes the back press
        if (state.isMenuOpen) {
            menuViewModel.clearError()
        } else {
            super.onBackPressed()
        }
    }

    private companion object {
        @JvmStatic
        fun handleEvent(
            view: MenuBaseActivity<*>,
            event: Event<BaseDialogEvent>,
        ) {
            showEvent(view, event)
        }

        @JvmStatic
        private fun showEvent(cancelViewBase: MenuBaseActivity<*>, event: Event<BaseDialogEvent>) {
            // If consume returns null, no dialog is shown.
            val data = event.consume()
            data?.let { DialogUtils.showActionDialog(cancelViewBase, it) }
        }
    }
}
