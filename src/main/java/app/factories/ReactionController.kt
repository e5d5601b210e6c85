package app.factories

import android.content.Context

/**
 * What PaymentFormFactory makes; ContextProviderFactory reads its enabled flag each time it is
 * invoked.
 */
class ReactionController(
    val errorReporter: ErrorReporter,
    val channelManager: ChannelManager,
    val parameters: Map<*, *>,
    @JvmField val enabled: Boolean,
    val context: Context,
)
