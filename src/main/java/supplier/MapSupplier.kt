package supplier

/**
 * Makes a new, empty instance of the map type an adapter was made for.
 */
interface MapSupplier {
    fun get(): Any
}
