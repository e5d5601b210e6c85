/*
 * Compose entry point that draws the favourites list screen from the fragment's view model.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import androidx.compose.runtime.Composable
import app.favourites.ui.FavouriteListScreen

@Composable
fun FavouritesListContent(fragment: FavouritesListFragment) {
    FavouriteListScreen(fragment.viewModel)
}
