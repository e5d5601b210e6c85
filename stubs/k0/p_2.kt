/*
 * Stand-in for Jetpack Compose's SnapshotStateList (androidx.compose.runtime.snapshots) under the
 * short name the compiled-form files create it by (p_2).
 */
@file:Suppress("ClassName")

package k0

typealias p_2<T> = androidx.compose.runtime.SnapshotStateList<T>
