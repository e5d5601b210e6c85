package app.ui.mapping

/**
 * The kind of a saved-location or suggestion row (an address, or the row that adds one), as the
 * address lists name it: the favourite rows' `FavouriteAction`, which holds those same kinds.
 */
typealias LocationType = FavouriteAction
