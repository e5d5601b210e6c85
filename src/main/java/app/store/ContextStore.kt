package app.store

/** The store that ViewModelComponent's case 2 hands its view model. */
class ContextStore
