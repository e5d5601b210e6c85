// Stand-in control for the card processor (Stripe's Android SDK, not rebuilt): every payment,
// card confirmation and card sheet answers unpaid (declined or cancelled) unless a test's own call
// here says otherwise. No key, setting or start command reaches it.
package com.stripe.android

object CardProcessorStandIn {
    @Volatile
    var approves: Boolean = false
        private set

    /** A test's call: the card processor approves what it is asked from now on. */
    fun approve() {
        approves = true
    }

    /** Back to the default: declined or cancelled. */
    fun reset() {
        approves = false
        setupSecrets.clear()
    }

    /** The client secrets of the card setups a payment sheet was shown for, oldest first. */
    val setupSecrets: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private var sequence = 0

    /** A new identifier in the processor's form, such as pm_1. */
    @Synchronized
    fun newId(prefix: String): String = prefix + "_" + (++sequence)
}
