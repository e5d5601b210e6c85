/* Stand-in for the card processor's (Stripe's) address model under the name its address form's values mapper (app.ui.semantics.FormValuesMapper) builds it by. */
package address

class PostalAddress(
    @JvmField val city: String?,
    @JvmField val country: String?,
    @JvmField val line1: String?,
    @JvmField val line2: String?,
    @JvmField val postalCode: String?,
    @JvmField val state: String?,
)
