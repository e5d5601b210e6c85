/*
 * Payload-free singleton posted to signal that the card actions flow has finished.
 */
package app.payment.presentation

public object CreditCardActionsNoArgs
