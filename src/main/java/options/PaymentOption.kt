package options

/** A payment option a saved item offers, handed to the selection callback; nothing reads into it. */
class PaymentOption
