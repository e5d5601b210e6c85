package app.pickup

/** A no-argument callback, under the name the image models hold their error handler by. */
typealias ScopeOwner = () -> Unit
