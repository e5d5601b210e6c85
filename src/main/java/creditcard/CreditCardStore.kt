package creditcard

/**
 * What the credit card module provides as its store (`CreditCardModule2.provideCreditCardStore`):
 * a fresh one each time. No caller reads a member of it.
 */
class CreditCardStore
