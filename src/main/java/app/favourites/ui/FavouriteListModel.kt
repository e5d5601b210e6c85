package app.favourites.ui

import android.graphics.drawable.Drawable

/**
 * A row of the favourites list; [id] is the favourite's id, or null for a row that shows none.
 */
sealed class FavouriteListModel {
    abstract val id: String?
}

/**
 * A home, work or custom favourite, or the slot for an unset home or work; only rows of saved
 * favourites are deletable.
 */
data class FavouriteListItemModel(
    override val id: String?,
    val title: String,
    val description: String?,
    val leadingIcon: Drawable?,
    val isDeletable: Boolean,
    val onSelect: (Int) -> Unit
) : FavouriteListModel()

/**
 * The row that adds another favourite.
 */
data class FavouriteListActionModel(
    override val id: String?,
    val title: String,
    val onSelect: () -> Unit
) : FavouriteListModel()
