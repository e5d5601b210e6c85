/*
 * Lazily supplies the logged warning that a network callback could not be registered.
 */
package app.network2

import kotlin.jvm.internal.Lambda

object RegisterCallbackWarningOne : Lambda<String>(0), () -> String {
    override fun invoke(): String =
        "We couldn't register a Network Callback, the network information reported will be less accurate."
}
