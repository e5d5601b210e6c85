package app.factories

import android.content.Context

/** What ChannelManager2 makes from its three providers: the scope owner, error reporter and context. */
class PaymentService(val scopeOwner: ScopeOwner, val errorReporter: ErrorReporter, val context: Context)
