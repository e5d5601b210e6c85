package app.favourites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/** Moves a drag-to-reveal row to [value] (0 closes it, minus the reveal width opens it). */
fun setOffset(value: Dp, offset: MutableState<Dp>) {
    offset.value = value
}
