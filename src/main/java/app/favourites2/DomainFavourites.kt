/*
 * Groups favourites into optional home and work entries plus a list of custom ones.
 */
package app.favourites2

import com.belronex.core.domain.model.favourites.DomainFavourite

data class DomainFavourites(
    val home: DomainFavourite?,
    val work: DomainFavourite?,
    val customs: List<DomainFavourite>
)
