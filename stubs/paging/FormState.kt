/*
 * Stand-in for Jetpack Compose's pager layout info (the pager's measure result) under the short
 * name `app.pager.PagerStateAccessor` reads its page spacing from: the Compose stand-in's.
 */
package paging

typealias FormState = androidx.compose.foundation.pager.PagerLayoutInfo
