package app.ui.mapping

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** What picking an address row does: use the address, or add a home/work or a custom favourite. */
enum class FavouriteAction { ADDRESS, ADD_PRESET, ADD_CUSTOM }

/** Click on an address row: hands the row's id on. */
class OnItemClick(private val id: String, private val onItemClick: (String) -> Unit) : () -> Unit {
    override fun invoke() = onItemClick(id)
}

/** Click on a row's remove icon: hands the row's id on. */
class OnRemoveClick(private val onRemoveClick: (String) -> Unit, private val id: String) : () -> Unit {
    override fun invoke() = onRemoveClick(id)
}

/** Click on an add-favourite row: hands the favourite type on. */
class OnAddPresetClick(private val onAddSelected: (DomainFavouriteType) -> Unit, private val type: DomainFavouriteType) : () -> Unit {
    override fun invoke() = onAddSelected(type)
}
