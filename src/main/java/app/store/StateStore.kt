package app.store

/** The store a chat screen's state holder keeps; its callers hold and pass it, and read nothing from it. */
class StateStore
