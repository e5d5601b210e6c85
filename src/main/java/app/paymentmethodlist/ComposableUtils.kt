package app.paymentmethodlist

/** A row of a list screen: a header, an item or an action that the list content draws. */
interface ComposableUtils : PaymentMethodListCallbacks
