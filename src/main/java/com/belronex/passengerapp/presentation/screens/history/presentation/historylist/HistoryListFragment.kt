/*
 * Hosts the history list as Compose content inside a Hilt fragment backed by SelectionViewModel.
 * Each call to onCreateView starts the view model and builds a new ComposeView. The other
 * lifecycle callbacks pass their step on to the view model, to the selected tab, or to the host
 * activity's window and theme.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.theme.PassengerTheme
import booking2.HiltHistoryListFragment
import booking2.SelectionViewModel
import com.belronex.passengerapp.R
import app.ui.common.BaseActivity

class HistoryListFragment : HiltHistoryListFragment<SelectionViewModel>(SelectionViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the superclass is dropped; the call is kept only for its side
        // effects before the Compose view replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    HistoryListContent(this@HistoryListFragment)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the host reference only on the currently selected tab's view model; if the tab
        // data is null or has no entry for that tab, the ?. chain does nothing.
        viewModel.tabLiveData.value?.get(viewModel.selectedTab)?.viewModel?.hostReference = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        activity?.let { hostActivity ->
            hostActivity.window?.statusBarColor =
                ContextCompat.getColor(hostActivity, R.color.common_bg_primary_base)
        }
    }

    /**
     * Requires the host to be a BaseActivity, or the cast throws; its theme is recomputed before
     * the superclass stop runs.
     */
    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
