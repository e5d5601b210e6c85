package app.common

/**
 * Two values held together; the providers hand on one of them (`ProviderLambda` the [primary],
 * `ValueProviderLambda` the [secondary]).
 */
class ValueHolder(@JvmField val primary: Any?, @JvmField val secondary: Any?)
