package app.payment.compose

/**
 * Not in the first commit; written from its one caller (`BacsMandateListener`, the key its result comes with): no
 * member of it is read, so it has none.
 */
class BackPressHandler
