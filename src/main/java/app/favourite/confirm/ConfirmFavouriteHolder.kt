/*
 * Marker object that is posted inside an action event after a favourite save succeeds.
 */
package app.favourite.confirm

object ConfirmFavouriteHolder
