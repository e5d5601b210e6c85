package app.config

/**
 * The payment configuration that `app.factories.PaymentViewModelFactory` makes its scope owner with.
 * No caller reads a member of it.
 */
class PaymentConfig
