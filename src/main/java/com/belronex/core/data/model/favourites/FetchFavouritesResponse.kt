/*
 * Gson reads keys home, work and customs straight from these property names.
 */
package com.belronex.core.data.model.favourites

data class FetchFavouritesResponse(
    val home: Favourite? = null,
    val work: Favourite? = null,
    val customs: List<Favourite>? = null
)
