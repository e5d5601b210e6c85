/*
 * Reports the partner delivery banner event, then hands the given partner URL unchanged to
 * partnerDeliveryUseCase.
 */
package app.pickup

import analytics.events2.PartnerDeliveryBannerSelectedEvent
import app.ui.common.trackEvent

suspend fun PickupViewModel.partnerDeliveryChipSelectedCoroutine(partnerDeliveryUrl: String) {
                uiEventSender.trackEvent(PartnerDeliveryBannerSelectedEvent)
                partnerDeliveryUseCase(partnerDeliveryUrl)
            }
