/*
 * Favourite categories, which Gson maps by each constant's exact name.
 */
package com.belronex.core.data.model.favourites

enum class FavouriteType {
    HOME, WORK, CUSTOM
}
