package app.bindings

/**
 * The payment method screen's PaymentMethodView start callback as the graph hands it in (its navigateTo with the screen's
 * navigation parameters), which PairedPaymentMethodRelay carries out.
 */
class PaymentMethodStartReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PairedPaymentMethodRelay(arity, receiver, owner, name, signature, flags)
