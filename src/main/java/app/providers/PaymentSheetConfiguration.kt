package app.providers

/** The module ConfigurationProvider is made with; it only checks that it is there. */
class PaymentSheetConfiguration
