package app.paymentmethodlist

import app.api.TormenixProviderStandIn
import app.repository2.TormenixRepositoryImpl
import app.tormenix.TormenixPaymentReader

/**
 * The Tormenix card reader that the payment lists and the onboarding payment step take: the
 * repository on the provider's stand-in (stubs/app/api, not rebuilt), which refuses every card.
 */
fun tormenixCardReaderOnProviderStandIn() = TormenixPaymentReader(TormenixRepositoryImpl(TormenixProviderStandIn))
