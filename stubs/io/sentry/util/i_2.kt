/*
 * Stand-in for Sentry's Platform under the short name the files call it by: [a] is whether the
 * code runs on Android, as Sentry's own Platform reports it.
 */
@file:Suppress("ClassName")

package io.sentry.util

object i_2 {
    @JvmField val a: Boolean = Platform.isAndroid()
}
