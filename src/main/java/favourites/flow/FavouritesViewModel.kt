package favourites.flow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation5.NavigationParamsProvider
import app.result.Result
import app.ui.common.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams

/** Whether a favourite chosen in a flow is a new one or an edited one. */
enum class FavouriteActionType { ADD, EDIT }

/**
 * The favourite flows' activity view model: the favourite being edited ([selectedFavourite], none
 * when adding) and the one with the address chosen on the search screen ([favourite]), which is
 * handed to [onFavouriteSelected]. A new favourite takes its type from the navigation params.
 */
open class FavouritesViewModel(
    application: Application,
    private val provider: NavigationParamsProvider,
    private val onFavouriteSelected: (DomainFavourite, FavouriteActionType) -> Unit,
) : BaseViewModel(application) {
    @JvmField
    val favourite = MutableLiveData<DomainFavourite>()
    val selectedFavourite = MutableLiveData<DomainFavourite>()

    fun onFavouriteAddressSelected(address: DomainAddress?) {
        address ?: return
        val edited = selectedFavourite.value
        val chosen = edited?.copy(address = address) ?: DomainFavourite(name = "", address = address, type = newFavouriteType())
        favourite.postValue(chosen)
        onFavouriteSelected(chosen, if (edited == null) FavouriteActionType.ADD else FavouriteActionType.EDIT)
    }

    private fun newFavouriteType(): DomainFavouriteType {
        val params = (provider.getNavigationParams() as? Result.Success)?.data
        return (params as? NavigationParams.CreateFavourite)?.favouriteType ?: DomainFavouriteType.CUSTOM
    }
}
