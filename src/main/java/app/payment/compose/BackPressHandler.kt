package app.payment.compose

/**
 * Used by its one caller (`BacsMandateListener`, the key its result comes with): no
 * member of it is read, so it has none.
 */
class BackPressHandler
