// Stand-in for the card processor's (Stripe's) 3-D Secure settings under a short name: the API
// repository takes them; app.providers.ConfigurationProvider picks one of its two configurations.
package di

class ThreeDs2Settings {
    enum class PaymentConfiguration { ENABLED, DISABLED }
}
