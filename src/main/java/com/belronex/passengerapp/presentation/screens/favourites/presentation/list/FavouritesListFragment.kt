/*
 * Shows the favourites list in a ComposeView and routes the view model's delete requests to a
 * dialog handler tied to the view lifecycle. onResume starts the view model's load. onStart
 * recolours the status bar, and onStop asks the BaseActivity to recompute its theme.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.ui.common.BaseActivity
import com.belronex.passengerapp.R
import app.favourites.ui.BaseHiltFragment
import app.favourites.ui.FavouriteDialogHandler
import app.theme.PassengerTheme

class FavouritesListFragment : BaseHiltFragment<FavouritesListViewModel>(FavouritesListViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the ComposeView below is what the fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)

        val viewModel = viewModel

        // Bound to the view lifecycle, so the handler stops getting events when the view is
        // destroyed.
        viewModel.deleteEvents.observe(viewLifecycleOwner, FavouriteDialogHandler(this))

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) { FavouritesListContent(fragment = this@FavouritesListFragment) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            activity.window?.statusBarColor =
                ContextCompat.getColor(activity, R.color.trending_background_start)
        }
    }

    /**
     * The cast throws ClassCastException when the host activity is not a BaseActivity.
     */
    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
