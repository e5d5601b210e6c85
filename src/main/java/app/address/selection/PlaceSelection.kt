package app.address.selection

/**
 * A place picked in an address search, as the pickup-selected action hands on its name (the only
 * member its caller reads).
 */
class PlaceSelection(@JvmField val placeName: String?)
