package app.tormenix

import payment.PaymentReader

/**
 * Wraps a PaymentReader so it can be passed around as the Tormenix reader.
 */
class TormenixPaymentReader(val reader: PaymentReader)
