package app.context.helpers

import app.stripe.analytics.ContextProvider

/** Reaches resources through the context provider that ViewModelComponent's case 2 hands it. */
class ContextResourceHelper(val contextProvider: ContextProvider)
