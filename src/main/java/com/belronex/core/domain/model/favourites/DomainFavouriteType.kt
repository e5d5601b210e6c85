package com.belronex.core.domain.model.favourites

/**
 * Home and work are single slots; every other saved place is CUSTOM.
 */
enum class DomainFavouriteType {
    HOME, WORK, CUSTOM
}
