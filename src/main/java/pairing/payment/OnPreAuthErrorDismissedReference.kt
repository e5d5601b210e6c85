package pairing.payment

/**
 * A bound reference to a method without parameters, as the graph writes it (receiver, owner, name,
 * signature); invoking it calls that method of the receiver.
 */
class OnPreAuthErrorDismissedReference(
    arity: Int, val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int
) : () -> Unit {
    private val method = owner.getMethod(name)

    override fun invoke() {
        method.invoke(receiver)
    }
}
