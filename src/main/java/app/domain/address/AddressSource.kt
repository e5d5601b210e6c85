package app.domain.address

/**
 * The provider an address list came from, as the backend names it; GOOGLE asks for its logo.
 */
enum class AddressSource {
    GOOGLE,
}
