package app.factories

import android.content.Context

/** The context and the enabled flag that ContextProviderFactory reads at each invoke. */
class ContextComponents(val context: Context, val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean): ContextComponents = ContextComponents(context, enabled)
    }
}
