// Stand-in control for the card processor (Stripe's Android SDK, not rebuilt): every payment,
// card confirmation and card sheet answers unpaid (declined or cancelled) unless a test's own call
// here says otherwise. No key, setting or start command makes it approve.
package com.stripe.android

object CardProcessorStandIn {
    @Volatile
    var approves: Boolean = false
        private set

    /** The card number the passenger types into the card sheet, a test's call; none by default. */
    @Volatile
    var card: String? = null
        private set

    /** A test's call: the card processor approves what it is asked from now on. */
    fun approve() {
        approves = true
    }

    /** A test's call: the passenger types [number] into the card sheet. */
    fun enterCard(number: String) {
        card = number
    }

    /** Back to the default: declined or cancelled, no card typed. */
    fun reset() {
        approves = false
        card = null
    }

    /** The processor's API, a setting (the backend replacement serves it on this machine); the processor's own address otherwise. */
    val address: String get() = System.getProperty("passengerapp.cardProcessor.address", "https://api.stripe.com/")

    private var sequence = 0

    /** A new identifier in the processor's form, such as pm_1. */
    @Synchronized
    fun newId(prefix: String): String = prefix + "_" + (++sequence)
}
