package app.booking.current

import app.favourite.contract.FavouriteGateway

/** The store of the booking being made or followed, under the name the graph gives it. */
typealias CurrentBookingRepository = FavouriteGateway
