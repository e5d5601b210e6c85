/*
 * Stand-ins for Sentry's scopes storage types under the short names the files call them by:
 * IScopesStorage (T_2) and DefaultScopesStorage (l_2), Sentry's own.
 */
@file:Suppress("ClassName")

package io.sentry

typealias T_2 = IScopesStorage
typealias l_2 = DefaultScopesStorage
