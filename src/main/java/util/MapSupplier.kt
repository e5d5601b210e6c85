package util

/**
 * Makes a new, empty collection of the kind its implementer was made for
 * (`app.navigation7.ChannelRouteHelper`: a sorted set).
 */
interface MapSupplier {
    fun create(): Any
}
