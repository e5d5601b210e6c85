package app.payment

/**
 * Whether the passenger is asked to consent to keeping a payment method (read by
 * `isSaveConsentRequired`): never, whenever the save checkbox shows, or only when the intent does
 * not already ask to keep it.
 */
sealed interface PaymentMethodSaveConsentBehavior {
    object Disabled : PaymentMethodSaveConsentBehavior
    object Default : PaymentMethodSaveConsentBehavior
    object Conditional : PaymentMethodSaveConsentBehavior
}
