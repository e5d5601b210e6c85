package app.listeners

import app.navigation2.ScreenHost

/**
 * Implementers receive the outcome of an address selection flow.
 */
interface AddressSelectionListener : ScreenHost {

    /**
     * Called with the address picked in an address selection flow.
     *
     * @param address the selected address, or null.
     */
    fun onAddressSelected(address: String?)
}
