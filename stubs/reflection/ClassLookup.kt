/*
 * Stand-in for Sentry's LoadClass under the name the files call it by: looks classes up through
 * Sentry's own.
 */
package reflection

import io.sentry.ILogger
import io.sentry.util.LoadClass

class ClassLookup {
    companion object {
        fun isClassAvailable(name: String, logger: ILogger?): Boolean = LoadClass().isClassAvailable(name, logger)
        fun loadClass(name: String, logger: ILogger?): Class<*>? = LoadClass().loadClass(name, logger)
    }
}
