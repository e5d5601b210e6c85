/*
 * Resolves the id through findFavourite and passes only favourite suggestions to
 * locationDisabledUseCase, on the calling thread.
 */
package app.pickup

import address.autocomplete.AddressAutoCompleteFavourite

fun PickupViewModel.pickupSuggestionRemovedFunction(id: String) {
                val selectedSuggestion = findFavourite(id)
                if (selectedSuggestion is AddressAutoCompleteFavourite) {
                    locationDisabledUseCase(selectedSuggestion.favourite)
                }
            }
