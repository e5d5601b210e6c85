/*
 * Wraps the chosen favourite type in a CreateFavourite parameter and passes it to fareUseCase
 * synchronously.
 */
package app.pickup

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams.CreateFavourite as FavouriteType

fun PickupViewModel.favouriteTypeSelectedFunction(type: DomainFavouriteType) {
                val params = FavouriteType(type)
                fareUseCase(params)
            }
