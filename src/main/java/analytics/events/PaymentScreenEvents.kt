/*
 * Declares events for the payment, tip, favourites, pair pay, promo code and onboarding screens.
 * Each is one shared AnalyticsEvent object with a fixed name and screen, no category, and the
 * default limit of 100 characters per property value. Properties a tracking use case sets on one
 * of these objects stay on it for later sends until another use case replaces them.
 */
package analytics.events

import analytics.AnalyticsEvent

// Events the payment, tip and promo code screens record that no event file declares.

object AddPaymentMethodSelectedEvent : AnalyticsEvent(name = "add_payment_method_selected", analyticsScreen = "payment_methods")

object DefaultTipViewedEvent : AnalyticsEvent(name = "default_tip_viewed", analyticsScreen = "default_tip")

/**
 * Filed under the "favourites" screen, not the "favourites_list" screen that the favourites list
 * events use.
 */
object FavouriteLimitDialogViewedEvent : AnalyticsEvent(name = "favourite_limit_dialog_viewed", analyticsScreen = "favourites")

object PaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(name = "payment_method_delete_confirm_selected", analyticsScreen = "payment_methods")

object PaymentMethodDeleteSelectedEvent : AnalyticsEvent(name = "payment_method_delete_selected", analyticsScreen = "payment_methods")

object PaymentMethodDeletedEvent : AnalyticsEvent(name = "payment_method_deleted", analyticsScreen = "payment_methods")

object UpdateDefaultTipSucceededEvent : AnalyticsEvent(name = "update_default_tip_succeeded", analyticsScreen = "default_tip")

object PairPayDismissPromptConfirmSelectedEvent : AnalyticsEvent(name = "pair_pay_dismiss_prompt_confirm_selected", analyticsScreen = "pair_pay")

/**
 * The delivery form's delete events differ from the payment methods screen's delete events in both
 * name and screen.
 */
object PaymentMethodDeleteConfirmDeliveryFormEvent : AnalyticsEvent(name = "payment_method_delete_confirm_delivery_form", analyticsScreen = "delivery_form")

object PaymentMethodDeleteDeliveryFormEvent : AnalyticsEvent(name = "payment_method_delete_delivery_form", analyticsScreen = "delivery_form")

/**
 * The payment methods view is tracked once per screen, booking or delivery form, with a different
 * name for each.
 */
object PaymentMethodsViewedBookingEvent : AnalyticsEvent(name = "payment_methods_viewed_booking", analyticsScreen = "booking")

object PaymentMethodsViewedDeliveryFormEvent : AnalyticsEvent(name = "payment_methods_viewed_delivery_form", analyticsScreen = "delivery_form")

object PromoCodeListViewedEvent : AnalyticsEvent(name = "promo_code_list_viewed", analyticsScreen = "promo_codes")

object OnboardingPaymentMethodsAddCardSelectedEvent : AnalyticsEvent(name = "onboarding_payment_methods_add_card_selected", analyticsScreen = "onboarding_payment_methods")
