/*
 * Wraps a FavouriteGateway so it can be passed around as api.
 */
package holder2

import app.favourite.contract.FavouriteGateway

class ApiHolder(val api: FavouriteGateway)
