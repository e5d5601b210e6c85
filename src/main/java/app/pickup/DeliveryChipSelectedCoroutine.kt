/*
 * Reports the delivery banner analytics event first, then suspends on deliveryChipUseCase.
 */
package app.pickup

import analytics.events2.DeliveryBannerSelectedEvent
import app.ui.common.trackEvent

suspend fun PickupViewModel.deliveryChipSelectedCoroutine() {
                uiEventSender.trackEvent(DeliveryBannerSelectedEvent)
                deliveryChipUseCase()
            }
