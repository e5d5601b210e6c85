package app.nearby

import app.favourite.contract.FavouriteGateway

/** The nearby data's repository over the current booking's gateway, as NearbyModule makes it. */
class NearbyRepository(val currentBookingRepository: FavouriteGateway)
