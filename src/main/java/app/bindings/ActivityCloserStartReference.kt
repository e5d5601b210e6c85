package app.bindings

/**
 * The closing screen's ActivityCloser start callback as the graph hands it in (its navigateTo with the screen's
 * navigation parameters), which PairedCloserRelay carries out.
 */
class ActivityCloserStartReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PairedCloserRelay(arity, receiver, owner, name, signature, flags)
