/*
 * Resolves a suggestion id through findFavourite and, for favourite suggestions only, handles the
 * selection on a Dispatchers.IO coroutine in viewModelScope.
 */
package app.pickup

import address.autocomplete.AddressAutoCompleteFavourite
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PickupViewModel.pickupSuggestionFunction(id: String) {
                val selectedSuggestion = findFavourite(id)
                // Any other suggestion kind or a null lookup fails the is check, so nothing
                // happens.
                if (selectedSuggestion is AddressAutoCompleteFavourite) {
                    viewModelScope.launch(Dispatchers.IO) {
                        pickupFavouriteSelectedCoroutine(favourite = selectedSuggestion.favourite)
                    }
                }
            }
