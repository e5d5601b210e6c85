/* Stand-in for the card processor's payment method incentive under the name its payment method list (app.ui.wrappers.PaymentMethodsUi) takes it by; the list only hands it on. */
package selection

class PaymentSelectionState
