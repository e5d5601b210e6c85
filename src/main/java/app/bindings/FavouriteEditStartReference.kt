package app.bindings

/**
 * The favourite edit screen's FavouriteEditView start callback as the graph hands it in (its navigateTo with the screen's
 * navigation parameters), which PairedFavouriteEditRelay carries out.
 */
class FavouriteEditStartReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PairedFavouriteEditRelay(arity, receiver, owner, name, signature, flags)
