package app.payment.compose

/**
 * Used by its one caller (`BacsMandateContentRenderer`, which holds it and hands it to
 * the processor's Bacs mandate content): no member of it is read, so it has none.
 */
class ChallengeFunctionRef
